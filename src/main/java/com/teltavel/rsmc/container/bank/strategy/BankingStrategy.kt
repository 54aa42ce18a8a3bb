package com.teltavel.rsmc.container.bank.strategy

import com.teltavel.rsmc.container.inventory.InventoryBank
import net.minecraft.world.item.ItemStack

/** A way to put stacks into a bank. */
interface BankingStrategy {
    /**
     * The Boolean result is ignored by ContainerBank's callers.
     */
    fun bankItems(items: List<ItemStack>, bank: InventoryBank): Boolean
}
