/*
 * Builds a menu with one offer slot at index 0, followed by 27 main-inventory slots (1 to 27) and
 * 9 hotbar slots (28 to 36). Shift-clicking moves stacks between slot 0 and the player's slots,
 * and ItemExchange reads and shrinks the offered stack directly through offered.
 */
package com.teltavel.rsmc.trading.exchange

import com.teltavel.rsmc.container.ContainerLibrary
import net.minecraft.world.SimpleContainer
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.inventory.Slot
import net.minecraft.world.item.ItemStack

/**
 * The sell-offer menu: one slot for the items offered, above the player's inventory. Items left in
 * the slot go back to the player when the menu closes.
 */
class ContainerSellOffer(id: Int, inventory: Inventory) : AbstractContainerMenu(ContainerLibrary.sell_item_exchange, id) {
    private val container = SimpleContainer(1)

    /**
     * This is the slot's own stack, not a copy, so shrinking it changes what the slot holds.
     */
    val offered: ItemStack get() = container.getItem(0)

    init {
        addSlot(Slot(container, 0, 26, 35))
        // These are inventory indices 9 to 35 in three rows of nine; row 2, column 8 is index 8 +
        // 18 + 9 = 35, at pixel (152, 120).
        for (row in 0 until 3) for (col in 0 until 9) addSlot(Slot(inventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18))
        for (col in 0 until 9) addSlot(Slot(inventory, col, 8 + col * 18, 142))
    }

    override fun stillValid(player: Player) = true

    override fun quickMoveStack(player: Player, index: Int): ItemStack {
        val slot = slots[index]
        if (!slot.hasItem()) return ItemStack.EMPTY
        val stack = slot.item
        val copy = stack.copy()
        // From slot 0 the stack goes into slots 1 to 36, searching from the end so the hotbar
        // fills first; any other slot moves only into slot 0.
        val moved = if (index == 0) moveItemStackTo(stack, 1, slots.size, true) else moveItemStackTo(stack, 0, 1, false)
        if (!moved) return ItemStack.EMPTY
        slot.setChanged()
        // Returns the stack as it was before the move; EMPTY means nothing moved.
        return copy
    }

    override fun removed(player: Player) {
        super.removed(player)
        clearContainer(player, container)
    }
}
