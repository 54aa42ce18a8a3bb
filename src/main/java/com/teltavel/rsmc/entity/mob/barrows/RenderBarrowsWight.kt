/*
 * Renders any Mob as a humanoid model with the barrows_wight texture and a 0.5 shadow radius. On
 * top of it are drawn vanilla armor (two armor models), held items, and the RSMC armor and head
 * layers. A translucent render type lets the texture's alpha show.
 */
package com.teltavel.rsmc.entity.mob.barrows

import com.teltavel.rsmc.client.RSMCArmorLayer
import com.teltavel.rsmc.client.RSMCHeadLayer
import com.teltavel.rsmc.entity.mob.SimpleMobRenderer
import net.minecraft.client.model.HumanoidModel
import net.minecraft.client.model.geom.ModelLayers
import net.minecraft.client.renderer.RenderType
import net.minecraft.client.renderer.entity.EntityRendererProvider
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.Mob

class RenderBarrowsWight(context: EntityRendererProvider.Context)
    : SimpleMobRenderer<Mob, HumanoidModel<Mob>>(context, HumanoidModel(context.bakeLayer(ModelLayers.f_171223_)), 0.5f, ResourceLocation("rsmc", "textures/entity/mob/barrows_wight.png")) {
    init {
        // Layers draw in the order added, so RSMC armor and head layers render after vanilla armor
        // and held items.
        this.addLayer(HumanoidArmorLayer(this, HumanoidModel(context.bakeLayer(ModelLayers.f_171164_)), HumanoidModel(context.bakeLayer(ModelLayers.f_171165_))));
        this.addLayer(ItemInHandLayer(this))
        this.addLayer(RSMCArmorLayer(this))
        this.addLayer(RSMCHeadLayer(this, context.modelSet))
    }

    override fun getRenderType(entity: Mob, visible: Boolean, translucent: Boolean, glowing: Boolean): RenderType {
        // Uses entityTranslucentCull instead of the parent's default, so partly transparent
        // texture pixels blend rather than show as opaque.
        return RenderType.entityTranslucentCull(getTextureLocation(entity))
    }
}
