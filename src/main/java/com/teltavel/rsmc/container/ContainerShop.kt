/*
 * Menu showing one 54-slot page of a shop. Its slots are bound to shop.currentPageView, so buttons
 * 0 and 1 change what the same slots show without rebuilding them. The server writes the goods
 * with writeShop, and the client builds an equal Shop with readShop, which must read the fields in
 * the same order. The restock handler calls normalizeStock on each open shop at the END phase of
 * player ticks.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.container.inventory.InventoryShop
import com.teltavel.rsmc.container.inventory.SLOT_SIZE
import com.teltavel.rsmc.trading.Shop
import com.teltavel.rsmc.trading.StockedItem
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.Slot
import net.minecraft.world.item.ItemStack
import net.minecraftforge.event.TickEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/** A shop's stock, one page of 54 slots at a time above the inventory. */
class ContainerShop(windowId: Int, playerInventory: Inventory, val shop: InventoryShop) : ContainerBase(ContainerLibrary.shop, windowId) {
    /** The client's form: the buffer holds the shop's goods, as written by [writeShop]. */
    constructor(windowId: Int, playerInventory: Inventory, data: FriendlyByteBuf) : this(windowId, playerInventory, InventoryShop(readShop(data)))

    override val ownSlots = PAGE_SIZE

    init {
        for (row in 0 until 6) for (column in 0 until 9) {
            // A slot's index in the page view is column + row * 9. For example, row 2, column 3
            // gives index 21, at x = 8 + 3 * SLOT_SIZE and y = 18 + 2 * SLOT_SIZE.
            m_38897_(object : Slot(shop.currentPageView, column + row * 9, 8 + column * SLOT_SIZE, 18 + row * SLOT_SIZE) {
                // Placement is asked of the current page view, using this slot's own index from
                // m_150661_.
                override fun m_5857_(stack: ItemStack) = shop.currentPageView.canPlaceItem(m_150661_(), stack)
            })
        }
        addPlayerSlots(playerInventory, 140)
    }

    override fun m_6875_(player: Player) = true

    override fun m_7648_(player: Player, index: Int): ItemStack = moveStack(index)

    override fun m_6366_(player: Player, id: Int): Boolean {
        when (id) {
            // Id 0 steps back a page and id 1 steps forward. Any other id returns false before
            // m_38946_ is reached.
            0 -> shop.currentPage--
            1 -> shop.currentPage++
            else -> return false
        }
        m_38946_()
        return true
    }

    companion object {
        const val PAGE_SIZE = 54

        /** Writes the shop's goods for the client's menu. */
        fun writeShop(data: FriendlyByteBuf, shop: Shop) {
            // The layout is the entry count, then for each entry its slot, stack, default stock
            // and restock time, in the order readShop reads them back.
            data.m_130130_(shop.stockedItems.size)
            shop.stockedItems.forEach { (slot, item) ->
                data.m_130130_(slot)
                data.m_130055_(item.stack)
                data.m_130130_(item.defaultStock)
                data.m_130130_(item.restockTime)
            }
        }

        /** Each server tick, the open shop's stock moves toward its default (Forge bus). */
        @SubscribeEvent
        fun restock(event: TickEvent.PlayerTickEvent) {
            val level = event.player.f_19853_
            // Runs only when f_46443_ is false. Players whose open menu f_36096_ is not a
            // ContainerShop fail the as? cast and are skipped.
            if (event.phase == TickEvent.Phase.END && !level.f_46443_)
                (event.player.f_36096_ as? ContainerShop)?.shop?.normalizeStock(level.m_46467_().toInt())
        }

        /**
         * associate keys each StockedItem by its slot, so a repeated slot keeps the last entry
         * read. Kotlin evaluates arguments left to right, so the slot, stack, default stock and
         * restock time are read in writeShop's order.
         */
        private fun readShop(data: FriendlyByteBuf) = Shop((0 until data.m_130242_()).associate {
            data.m_130242_() to StockedItem(data.m_130267_(), data.m_130242_(), data.m_130242_())
        })
    }
}
