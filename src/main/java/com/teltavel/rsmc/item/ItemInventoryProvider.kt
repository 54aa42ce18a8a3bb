package com.teltavel.rsmc.item

import net.minecraft.world.item.ItemStack

/**
 * An item that holds an inventory of its own in its stack.
 */
interface ItemInventoryProvider {
    val numberOfSlots: Int
    /**
     * Asked per slot, so different slots may accept different stacks.
     */
    fun isItemValid(slot: Int, stack: ItemStack): Boolean
}
