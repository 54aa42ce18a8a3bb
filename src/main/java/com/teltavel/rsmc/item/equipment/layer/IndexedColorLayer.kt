/*
 * Draws a fixed texture tinted by the color itemColors reports for the stack at tintIndex, read
 * afresh on every call.
 */
package com.teltavel.rsmc.item.equipment.layer

import net.minecraft.client.color.item.ItemColors
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

open class IndexedColorLayer(
    private val texture: ResourceLocation,
    private val tintIndex: Int
) : TextureLayer {
    /**
     * Final, so subclasses can override only whether the layer renders.
     */
    final override fun getTexture(entity: LivingEntity, stack: ItemStack): ResourceLocation = texture

    final override fun getColor(entity: LivingEntity, stack: ItemStack, itemColors: ItemColors): Int =
        itemColors.m_92676_(stack, tintIndex)
}
