package com.teltavel.rsmc.client

import net.minecraft.client.Minecraft
import net.minecraft.client.model.HumanoidModel
import net.minecraft.client.renderer.entity.LivingEntityRenderer
import net.minecraft.client.renderer.entity.player.PlayerRenderer
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.client.event.EntityRenderersEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/** Swaps the vanilla cape and head layers for the mod's on every renderer that has them (mod bus, client only). */
object LayerEventHandler {
    @SubscribeEvent
    fun onAddLayers(event: EntityRenderersEvent.AddLayers) {
        val models = event.entityModels
        for (skin in event.skins) {
            // A skin name with no player renderer is skipped.
            val renderer: PlayerRenderer = event.getSkin(skin) ?: continue
            // Player renderers get both the cape and the head swap; the loop below gives the other
            // renderers only the head swap.
            RenderLayerReplacements.replaceCapeLayer(renderer, models)
            RenderLayerReplacements.replaceHeadLayer(renderer, models)
        }
        // The renderers just built, read from the dispatcher: AddLayers' getRenderer casts every one to a living renderer.
        for (renderer in Minecraft.m_91087_().m_91290_().f_114362_.values) {
            // Only living renderers on a humanoid model can take the head swap. Their type
            // arguments cannot be checked at runtime, hence the unchecked cast below.
            if (renderer !is LivingEntityRenderer<*, *> || renderer.m_7200_() !is HumanoidModel<*>) continue
            @Suppress("UNCHECKED_CAST")
            RenderLayerReplacements.replaceHeadLayer(renderer as LivingEntityRenderer<LivingEntity, HumanoidModel<LivingEntity>>, models)
        }
    }
}
