package com.teltavel.rsmc.trading

import net.minecraft.world.item.ItemStack

/**
 * One shop slot's goods: [defaultStock] of the item, restocked one step every [restockTime] ticks.
 */
class StockedItem(private val item: ItemStack, val defaultStock: Int, val restockTime: Int) {
    /** A new stack of one of the item. */
    val stack: ItemStack get() = item.copy().also { it.count = 1 }
}
