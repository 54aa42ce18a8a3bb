package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.item.ItemElementalStaff
import com.teltavel.rsmc.item.getStaffWood
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.world.item.ItemStack

/** Layer 0 is the staff's wood; each further layer the rune named at that place in the "runes" tag. */
object ElementalStaffColor : ItemColorDelegate {
    override fun getColor(stack: ItemStack, layer: Int): Int {
        if (layer == 0) return stack.getStaffWood()?.colors?.first ?: 0xFFFFFF
        // Layer n reads rune n - 1. Layers beyond the staff's rune count, and negative layers,
        // stay white.
        return ItemElementalStaff.getRunes(stack).getOrNull(layer - 1)?.color ?: 0xFFFFFF
    }
}
