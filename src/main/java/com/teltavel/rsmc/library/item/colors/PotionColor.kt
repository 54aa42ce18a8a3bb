/*
 * Tints a potion stack: layer 0 is fixed at 0xFFFFFF and layer 1 uses the integer under the
 * "color" tag, or 0 when the stack has no tag.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.world.item.ItemStack

object PotionColor : ItemColorDelegate {
    override fun getColor(stack: ItemStack, layer: Int): Int {
        return when (layer) {
            0 -> 0xFFFFFF
            1 -> stack.tag?.getInt("color") ?: 0
            else -> 0
        }
    }
}
