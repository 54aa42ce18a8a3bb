/*
 * Tints a tool with three layers: layer 0 is the crest color or handleColor, layer 1 is the trim
 * color or the base, and layer 2 is the base alone.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.item.getColor
import com.teltavel.rsmc.item.getCrest
import com.teltavel.rsmc.item.getPaint
import com.teltavel.rsmc.item.getTrim
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.world.item.ItemStack

class ToolColor3D(private val handleColor: Int, private val defaultColor: Int) : ItemColorDelegate {
    override fun getColor(stack: ItemStack, layer: Int): Int {
        return when (layer) {
            0 -> stack.getCrest()?.getColor() ?: handleColor
            1 -> stack.getTrim()?.getColor() ?: getBaseColor(stack)
            2 -> getBaseColor(stack)
            else -> 0
        }
    }

    /**
     * Gives the paint's color when getPaint and getColor both return a value, otherwise
     * defaultColor; layers 1 and 2 both use it.
     */
    private fun getBaseColor(stack: ItemStack) =
        stack.getPaint()?.getColor() ?: defaultColor
}
