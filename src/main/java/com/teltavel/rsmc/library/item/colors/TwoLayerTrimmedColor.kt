/*
 * Returns defaultColor for every layer except layer 1 of a stack with a trim, which takes the
 * trim's color.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.item.getColor
import com.teltavel.rsmc.item.getTrim
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.world.item.ItemStack

class TwoLayerTrimmedColor(private val defaultColor: Int) : ItemColorDelegate {
    override fun getColor(stack: ItemStack, layer: Int): Int {
        if (layer == 1) {
            val trimItem = stack.getTrim()
            if (trimItem != null) {
                // A trim whose getColor returns null still falls back to defaultColor.
                return trimItem.getColor() ?: defaultColor
            }
        }
        return defaultColor
    }
}
