/*
 * Returns the array's color for the given layer, or 0xFFFFFF when the layer index falls outside
 * the array.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.world.item.ItemStack

class SimpleItemColor(private val colors: IntArray) : ItemColorDelegate {
    override fun getColor(stack: ItemStack, layer: Int): Int {
        return colors.getOrNull(layer) ?: 0xFFFFFF
    }
}
