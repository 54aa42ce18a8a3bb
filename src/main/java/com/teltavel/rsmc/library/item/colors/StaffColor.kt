/*
 * Colors every layer of a staff with the first color of its wood, or 0xFFFFFF when getStaffWood
 * returns null.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.item.getStaffWood
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.world.item.ItemStack

object StaffColor : ItemColorDelegate {
    override fun getColor(stack: ItemStack, layer: Int): Int {
        return stack.getStaffWood()?.colors?.first ?: 0xFFFFFF
    }
}
