package com.teltavel.rsmc.container

import com.teltavel.rsmc.container.inventory.addPlayerSlots
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.inventory.MenuType
import net.minecraft.world.item.ItemStack

/** A menu whose own slots come first, followed by the player's 36 inventory slots. */
abstract class ContainerBase(type: MenuType<*>, windowId: Int) : AbstractContainerMenu(type, windowId) {
    /** How many of the menu's slots come before the player's. */
    protected abstract val ownSlots: Int

    /**
     * Player slots start at x 8; the caller picks the row.
     */
    protected fun addPlayerSlots(playerInventory: Inventory, y: Int) = addPlayerSlots(playerInventory, 8, y, this::m_38897_)

    /**
     * Shared shift-move for subclasses. Own slots must be added before the player's for the index
     * split below to hold.
     */
    protected fun moveStack(index: Int): ItemStack {
        val slot = f_38839_[index]
        if (!slot.m_6657_()) return ItemStack.f_41583_
        val stack = slot.m_7993_()
        val copy = stack.m_41777_()
        // A stack in an own slot goes to the player's range (ownSlots to the end, flag set). A
        // player stack goes to the own slots (0 until ownSlots).
        val moved = if (index < ownSlots) m_38903_(stack, ownSlots, f_38839_.size, true) else m_38903_(stack, 0, ownSlots, false)
        if (!moved) return ItemStack.f_41583_
        if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_) else slot.m_6654_()
        return copy
    }
}
