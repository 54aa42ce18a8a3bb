/*
 * Removes a renderer's existing head or cape layer and passes a replacement to the renderer. A
 * reflected handle to the renderer's layer list lets the matching CustomHeadLayer or CapeLayer be
 * taken out first.
 */
package com.teltavel.rsmc.client

import java.lang.reflect.Field

import net.minecraft.client.model.HumanoidModel
import net.minecraft.client.model.geom.EntityModelSet
import net.minecraft.client.model.geom.ModelLayers
import net.minecraft.client.renderer.entity.LivingEntityRenderer
import net.minecraft.client.renderer.entity.layers.CapeLayer
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer
import net.minecraft.client.renderer.entity.layers.RenderLayer
import net.minecraft.client.renderer.entity.player.PlayerRenderer
import net.minecraft.world.entity.LivingEntity

object RenderLayerReplacements {
    /**
     * Resolved once, when the object is first used: the first declared field of
     * LivingEntityRenderer whose declared type is exactly List. If there is none, that first use
     * throws NoSuchFieldException.
     */
    private val layersField: Field = LivingEntityRenderer::class.java.declaredFields
        .find { it.type == MutableList::class.java }?.also { it.isAccessible = true }
        ?: throw NoSuchFieldException("could not find layers field")


    fun <T : LivingEntity, M : HumanoidModel<T>> replaceHeadLayer(
        renderer: LivingEntityRenderer<T, M>,
        modelSet: EntityModelSet
    ) {
        replaceLayer(renderer, RSMCHeadLayer(renderer, modelSet)) {
            it is CustomHeadLayer<*, *>
        }
    }

    fun replaceCapeLayer(
        renderer: PlayerRenderer,
        modelSet: EntityModelSet,
    ) {
        val model = modelSet.m_171103_(ModelLayers.f_171162_)
        replaceLayer(renderer, RSMCCapeLayer(renderer, model)) {
            it is CapeLayer
        }
    }


    private fun <T : LivingEntity, M : HumanoidModel<T>> replaceLayer(
        renderer: LivingEntityRenderer<T, M>,
        newLayer: RenderLayer<T, M>,
        finder: (RenderLayer<T, M>) -> Boolean,
    ) {
        // Hack to access protected field
        val layers = layersField[renderer] as MutableList<RenderLayer<T, M>>
        // Only the first matching layer is removed. With no match the method returns early, and
        // the replacement the caller already built is never passed to m_115326_.
        val layer = layers.find(finder) ?: return

        layers.remove(layer)
        renderer.m_115326_(newLayer)
    }
}
