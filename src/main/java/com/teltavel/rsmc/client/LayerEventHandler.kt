package com.teltavel.rsmc.client

import net.minecraft.client.model.HumanoidModel
import net.minecraft.client.renderer.entity.LivingEntityRenderer
import net.minecraft.client.renderer.entity.player.PlayerRenderer
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.client.event.EntityRenderersEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.registries.ForgeRegistries

/** Swaps the vanilla cape and head layers for the mod's on every renderer that has them (mod bus, client only). */
object LayerEventHandler {
    @SubscribeEvent
    fun onAddLayers(event: EntityRenderersEvent.AddLayers) {
        val models = event.entityModels
        for (skin in event.skins) {
            val renderer: PlayerRenderer = event.getSkin(skin) ?: continue
            RenderLayerReplacements.replaceCapeLayer(renderer, models)
            RenderLayerReplacements.replaceHeadLayer(renderer, models)
        }
        for (type in ForgeRegistries.ENTITIES.values) {
            @Suppress("UNCHECKED_CAST")
            val renderer: LivingEntityRenderer<LivingEntity, HumanoidModel<LivingEntity>> = event.getRenderer(type as EntityType<LivingEntity>) ?: continue
            if (renderer.m_7200_() !is HumanoidModel<*>) continue
            RenderLayerReplacements.replaceHeadLayer(renderer, models)
        }
    }
}
