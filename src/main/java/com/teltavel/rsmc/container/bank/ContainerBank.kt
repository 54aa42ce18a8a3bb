/*
 * Menu over one 54-slot page of the player's bank. Its slots are bound to bank.currentPageView, so
 * changing currentPage changes what the same slots show. Buttons 0 to 3 page back, page forward,
 * or deposit the player's first 36 stacks with DumpStrategy or MergeStrategy. m_7648_ on a player
 * slot banks that one stack. The client's menu is built over a new empty InventoryBank and ignores
 * the buffer.
 */
package com.teltavel.rsmc.container.bank

import com.teltavel.rsmc.container.ContainerBase
import com.teltavel.rsmc.container.ContainerLibrary
import com.teltavel.rsmc.container.bank.strategy.BankingStrategy
import com.teltavel.rsmc.container.bank.strategy.DumpStrategy
import com.teltavel.rsmc.container.bank.strategy.MergeStrategy
import com.teltavel.rsmc.container.inventory.InventoryBank
import com.teltavel.rsmc.container.inventory.SLOT_SIZE
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.Slot
import net.minecraft.world.item.ItemStack

/** A player's bank, one page of 54 slots at a time above the inventory. */
class ContainerBank(windowId: Int, private val playerInventory: Inventory, val bank: InventoryBank) :
    ContainerBase(ContainerLibrary.bank, windowId) {

    /** The client's menu starts empty; the server's slot contents fill it. */
    constructor(windowId: Int, playerInventory: Inventory, @Suppress("UNUSED_PARAMETER") data: FriendlyByteBuf) :
        this(windowId, playerInventory, InventoryBank())

    override val ownSlots = PAGE_SIZE

    init {
        for (row in 0 until 6) for (column in 0 until 9) {
            m_38897_(Slot(bank.currentPageView, column + row * 9, 8 + column * SLOT_SIZE, 18 + row * SLOT_SIZE))
        }
        addPlayerSlots(playerInventory, 140)
    }

    override fun m_6875_(player: Player) = true

    override fun m_7648_(player: Player, index: Int): ItemStack {
        // Indexes below PAGE_SIZE are the bank's own slots and go through moveStack. Higher
        // indexes are the player's slots.
        if (index < PAGE_SIZE) return moveStack(index)
        val slot = f_38839_[index]
        if (!slot.m_6657_()) return ItemStack.f_41583_
        // The slot's stack goes to DumpStrategy as a one-item list, then m_6654_ is called on the
        // slot. An empty stack is returned either way.
        DumpStrategy.bankItems(listOf(slot.m_7993_()), bank)
        slot.m_6654_()
        return ItemStack.f_41583_
    }

    override fun m_6366_(player: Player, id: Int): Boolean {
        when (id) {
            // Paging goes through the bank's currentPage setter, which clamps to 0..PAGES - 1.
            // Pressing previous on page 0 therefore stays on 0, and next on page 8 stays on 8.
            BUTTON_PREVIOUS -> bank.currentPage--
            BUTTON_NEXT -> bank.currentPage++
            BUTTON_DUMP -> deposit(DumpStrategy)
            BUTTON_MERGE -> deposit(MergeStrategy)
            else -> return false
        }
        m_38946_()
        return true
    }

    /** Banks the 36 inventory stacks with strategy. */
    private fun deposit(strategy: BankingStrategy) {
        // Stacks in indices 0 until 36 for which m_41619_() is true are left out. The strategy
        // receives the rest, and m_6596_ is called on the player inventory after it has run.
        strategy.bankItems((0 until 36).map { playerInventory.m_8020_(it) }.filter { !it.m_41619_() }, bank)
        playerInventory.m_6596_()
    }

    companion object {
        const val PAGE_SIZE = 54
        const val BUTTON_PREVIOUS = 0
        const val BUTTON_NEXT = 1
        const val BUTTON_DUMP = 2
        const val BUTTON_MERGE = 3
    }
}
