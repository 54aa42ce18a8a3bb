/*
 * Draws a worn item in one pass. render fetches the model and calls the parent model's m_102872_
 * with it. It then hands the stack's layers to TextureLayer.render, whose callback receives a tint
 * and a texture for each layer. Implementers supply only getModel and getLayers.
 */
package com.teltavel.rsmc.item.equipment

import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.item.equipment.layer.TextureLayer
import net.minecraft.client.color.item.ItemColors
import net.minecraft.client.model.HumanoidModel
import net.minecraft.client.renderer.MultiBufferSource
import net.minecraft.client.renderer.RenderType
import net.minecraft.client.renderer.texture.OverlayTexture
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

/**
 * Draws a worn piece of equipment: its texture layers on its model, posed like the wearer's model.
 */
interface EquipmentRenderer {
    fun getModel(): HumanoidModel<*>

    fun getLayers(stack: ItemStack): List<TextureLayer>

    fun render(
        entity: LivingEntity,
        stack: ItemStack,
        parent: HumanoidModel<*>,
        poses: PoseStack,
        source: MultiBufferSource,
        light: Int,
        itemColors: ItemColors,
    ) {
        // getModel is called once, so the same model instance is both passed to the parent and
        // drawn for every layer.
        val model = getModel()
        @Suppress("UNCHECKED_CAST")
        (parent as HumanoidModel<LivingEntity>).m_102872_(model as HumanoidModel<LivingEntity>)
        // Each callback gets a buffer from source for that layer's texture and draws the model
        // with that layer's r, g, b and a at the given light.
        TextureLayer.render(getLayers(stack), entity, stack, itemColors) { r, g, b, a, texture ->
            model.m_7695_(poses, source.m_6299_(RenderType.m_110431_(texture)), light, OverlayTexture.f_118083_, r, g, b, a)
        }
    }
}
