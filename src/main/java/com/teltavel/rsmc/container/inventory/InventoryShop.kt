/*
 * Paginated container mirroring a Shop's stocked items. Each stocked slot starts with its item at
 * default stock, and normalizeStock, given a tick counter, moves slots toward that stock one unit
 * at a time. Only a slot's stocked item may be placed there.
 */
package com.teltavel.rsmc.container.inventory

import com.teltavel.rsmc.container.ContainerShop.Companion.PAGE_SIZE
import com.teltavel.rsmc.trading.Shop
import com.teltavel.rsmc.trading.StockedItem
import com.teltavel.rsmc.util.inventory.areItemStacksEqual
import net.minecraft.world.item.ItemStack
import kotlin.math.sign

class InventoryShop(val shop: Shop) : PaginatedInventory(PAGE_SIZE) {

    override fun getTotalPages(): Int {
        // Page count follows the highest stocked slot key. A highest key of PAGE_SIZE gives 2
        // pages, and no stocked items gives 1.
        return ((shop.stockedItems.keys.maxOfOrNull { it } ?: 0) / PAGE_SIZE) + 1
    }

    init {
        for((slot, item) in shop.stockedItems) {
            val stack = item.stack
            stack.count = item.defaultStock
            setItem(slot, stack)
        }
    }

    fun normalizeStock(ticks: Int) {
        val stockedItems = shop.stockedItems
        for(slot in 0 until containerSize) {
            val stack = getItem(slot)

            val stockedItem: StockedItem? = stockedItems[slot]

            if (stockedItem == null) {
                // Slots with no stocked item lose one item every 100 ticks.
                if(ticks % 100 == 0) {
                    stack.count = stack.count - 1
                }
                continue
            }

            // Stocked slots update only on ticks divisible by their restockTime.
            if (ticks % stockedItem.restockTime > 0) continue

            if (!areItemStacksEqual(stack, stockedItem.stack)) {
                setItem(slot, stockedItem.stack.copy())
                continue
            }
            val stock = stockedItem.defaultStock
            val diff = stock - stack.count
            // sign moves the count one step toward default. For example, default 10 and count 7
            // give diff 3, so the count becomes 8; a count above default drops by one.
            stack.count = stack.count + diff.sign
        }
    }

    override fun canPlaceItem(slot: Int, stack: ItemStack): Boolean {
        val stockedItems = shop.stockedItems
        // Slots without a stocked item accept nothing. Other slots compare only the item type,
        // ignoring tag and count.
        val item = stockedItems[slot] ?: return false

        return item.stack.item == stack.item
    }
}
