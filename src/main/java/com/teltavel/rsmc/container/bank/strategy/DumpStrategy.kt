/*
 * Banks each stack into the bank's current page only. It first merges the stack into matching
 * slots through MergeStrategy, and if some is left it puts the rest into the first empty slot.
 */
package com.teltavel.rsmc.container.bank.strategy

import com.teltavel.rsmc.container.inventory.InventoryBank
import com.teltavel.rsmc.item.ItemBanknote
import net.minecraft.world.item.ItemStack

object DumpStrategy : BankingStrategy {
    override fun bankItems(items: List<ItemStack>, bank: InventoryBank): Boolean {
        // map runs tryDumpItem for every item before all checks the results, so one failed item
        // does not stop later items from being banked.
        return items.map { tryDumpItem(it, bank) }.all { it }
    }

    // Places the stack into the first empty slot of the page
    fun dumpItemOnPage(stack: ItemStack, bank: InventoryBank, page: Array<ItemStack>): Boolean {
        for (index in page.indices) {
            val inSlot = page[index]

            if (inSlot.isEmpty) {
                // all is good, dump it!
                page[index] = ItemBanknote.tryUnnote(stack)
                bank.setChanged()
                // Empties the caller's stack so its items are not counted twice.
                stack.count = 0
                return true
            }
        }

        return false
    }

    private fun tryDumpItem(stack: ItemStack, bank: InventoryBank) : Boolean {
        val page = bank.getCurrentPage()

        return MergeStrategy.mergeItemOnPage(stack, bank, page) || dumpItemOnPage(stack, bank, page)
    }
}
