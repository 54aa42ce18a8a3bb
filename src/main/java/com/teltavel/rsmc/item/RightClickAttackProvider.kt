/*
 * Lets an item report, per stack, how long its right-click attack takes.
 */
package com.teltavel.rsmc.item

import net.minecraft.world.item.ItemStack

interface RightClickAttackProvider {
    fun getAttackTime(stack: ItemStack): Long
}
