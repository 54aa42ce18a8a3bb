/*
 * Banks stacks by adding their counts to non-empty bank slots that hold an equal item, scanning
 * pages in order until each stack is used up. DumpStrategy reuses mergeItemOnPage for the current
 * page before it falls back to an empty slot.
 */
package com.teltavel.rsmc.container.bank.strategy

import com.teltavel.rsmc.container.inventory.InventoryBank
import com.teltavel.rsmc.item.ItemBanknote
import com.teltavel.rsmc.util.inventory.areItemStacksEqual
import net.minecraft.world.item.ItemStack
import kotlin.math.min

object MergeStrategy : BankingStrategy {
    override fun bankItems(items: List<ItemStack>, bank: InventoryBank): Boolean {
        // map evaluates every item before all runs, so later items are still merged after one
        // fails.
        return items.map { tryMergeItem(it, bank) }.all { it }
    }

    // Merges the stack into matching non-empty slots of the page
    fun mergeItemOnPage(stack: ItemStack, bank: InventoryBank, page: Array<ItemStack>): Boolean {
        for (inSlot in page) {
            if(!inSlot.isEmpty && areItemStacksEqual(inSlot, ItemBanknote.tryUnnote(stack))) {
                // all is good, merge it!
                val mergeCount = min(Integer.MAX_VALUE - 1 - inSlot.count, stack.count)

                if (mergeCount != 0) {
                    stack.count -= mergeCount
                    inSlot.count += mergeCount

                    bank.setChanged()

                    if(stack.isEmpty) {
                        return true
                    }
                }
            }
        }

        // Returns false even after a partial merge, and the unmerged rest stays in the caller's
        // stack.
        return false
    }

    private fun tryMergeItem(stack: ItemStack, bank: InventoryBank) : Boolean {
        // any stops at the first page that absorbs the whole stack.
        return bank.pageList.any { mergeItemOnPage(stack, bank, it) }
    }
}
