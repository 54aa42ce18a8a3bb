package com.teltavel.rsmc.item.equipment.layer

import net.minecraft.client.color.item.ItemColors
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

/**
 * Tinted layer that is skipped when its tint equals the tint at index 0, so it only shows when the
 * colors differ.
 */
class DecorationColorLayer(texture: ResourceLocation, tintIndex: Int) : IndexedColorLayer(texture, tintIndex) {
    override fun shouldRender(entity: LivingEntity, stack: ItemStack, itemColors: ItemColors): Boolean =
        // only render when this layer's tint differs from the tint at index 0
        itemColors.m_92676_(stack, 0) != getColor(entity, stack, itemColors)
}
