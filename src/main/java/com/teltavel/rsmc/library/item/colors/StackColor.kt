/*
 * Returns the integer under the stack's "color" tag for every layer, or 0xFFFFFF when getIntOrNull
 * finds no value.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import com.teltavel.rsmc.util.getIntOrNull
import net.minecraft.world.item.ItemStack

object StackColor : ItemColorDelegate {
    override fun getColor(stack: ItemStack, layer: Int): Int {
        return stack.tag?.getIntOrNull("color") ?: 0xFFFFFF
    }
}
