/*
 * Builds two humanoid models from one layer pair: main from layers.outer and legs from
 * layers.inner, each through the given generate function.
 */
package com.teltavel.rsmc.item.model.armor

import com.teltavel.rsmc.client.RSMCModels
import net.minecraft.client.model.HumanoidModel
import net.minecraft.client.model.geom.ModelPart
import net.minecraft.client.renderer.entity.EntityRendererProvider

class BarrowsArmorModels(
    context: EntityRendererProvider.Context,
    layers: RSMCModels.ModelLocationPair,
    generate: (ModelPart) -> HumanoidModel<*>,
) {
    val main: HumanoidModel<*> = generate(context.m_174023_(layers.outer))
    val legs: HumanoidModel<*> = generate(context.m_174023_(layers.inner))
}
