/*
 * Wraps a single BasicTextureLayer, built once from the texture name and enableAlpha, and returns
 * it for every stack. The model function is called again on each getModel.
 */
package com.teltavel.rsmc.item.equipment

import com.teltavel.rsmc.item.equipment.layer.BasicTextureLayer
import com.teltavel.rsmc.item.equipment.layer.TextureLayer
import net.minecraft.client.model.HumanoidModel
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.ItemStack

/**
 * One untinted texture, `textures/models/armor/<texture>.png`, on the model [model] gives.
 */
class UndecoratedEquipmentRenderer(
    texture: String,
    enableAlpha: Boolean = false,
    private val model: () -> HumanoidModel<*>,
) : EquipmentRenderer {
    /**
     * For the texture "metal/head" this reads textures/models/armor/metal/head.png.
     */
    private val layers = listOf(BasicTextureLayer(ResourceLocation("rsmc", "textures/models/armor/$texture.png"), enableAlpha = enableAlpha))

    override fun getModel() = model()

    override fun getLayers(stack: ItemStack): List<TextureLayer> = layers
}
