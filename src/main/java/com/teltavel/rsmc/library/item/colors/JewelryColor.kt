/*
 * Tints a jewelry stack by layer: layer 0 is fixed at 0xFFFFFF, layer 1 takes the metal's color
 * and layer 2 the gem's color, and either is 0 when absent.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.world.item.ItemStack

object JewelryColor : ItemColorDelegate {
    override fun getColor(stack: ItemStack, layer: Int): Int {
        return when (layer) {
            0 -> 0xFFFFFF
            1 -> ItemJewelry.getMetal(stack)?.color ?: 0
            2 -> ItemJewelry.getGem(stack)?.color ?: 0
            else -> 0
        }
    }
}
