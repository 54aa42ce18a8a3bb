package com.teltavel.rsmc.library.item.colors.delegated

import com.teltavel.rsmc.library.Tints
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/** Gives an item's tint colour for each texture layer. */
interface ItemColorDelegate {
    /**
     * Returns an RGB colour. White, 0xFFFFFF, leaves a layer untinted.
     */
    fun getColor(stack: ItemStack, layer: Int): Int

    companion object {
        /** The first-layer colour of a tinted item (used by paint, trim and crest); null if untinted. */
        fun getColor(item: Item): Int? = Tints.getColor(ItemStack(item), 0)
    }
}
