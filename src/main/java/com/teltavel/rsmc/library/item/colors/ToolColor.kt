/*
 * Tints a tool by layer: layer 0 is fixed at 0xFFFFFF, layer 1 takes the paint or default color,
 * and layer 2 takes the trim color, falling back to that same base.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.item.getColor
import com.teltavel.rsmc.item.getPaint
import com.teltavel.rsmc.item.getTrim
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.world.item.ItemStack

class ToolColor(private val defaultColor: Int) : ItemColorDelegate {
    override fun getColor(stack: ItemStack, layer: Int): Int {
        return when (layer) {
            0 -> 0xFFFFFF
            1 -> getBaseColor(stack)
            2 -> stack.getTrim()?.getColor() ?: getBaseColor(stack)
            else -> 0
        }
    }

    private fun getBaseColor(stack: ItemStack) =
        stack.getPaint()?.getColor() ?: defaultColor
}
