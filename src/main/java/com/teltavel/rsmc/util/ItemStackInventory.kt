/*
 * Backs an item handler whose slot count and per-slot validity both come from the given provider.
 */
package com.teltavel.rsmc.util

import com.teltavel.rsmc.item.ItemInventoryProvider

import net.minecraft.world.item.ItemStack
import net.minecraftforge.items.ItemStackHandler

class ItemStackInventory(private val itemInventoryProvider: ItemInventoryProvider) :
    ItemStackHandler(itemInventoryProvider.numberOfSlots) {
    override fun isItemValid(slot: Int, stack: ItemStack): Boolean {
        // The provider's rule replaces the handler's default accept-all check.
        return itemInventoryProvider.isItemValid(slot, stack)
    }
}
