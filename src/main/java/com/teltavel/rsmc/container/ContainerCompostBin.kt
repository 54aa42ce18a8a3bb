/*
 * Shows the compost bin's nine slots in one row above the player's inventory. It moves items
 * shift-clicked between the bin's slots and the player's slots, and passes the bin's progress on
 * for the bar.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.tileentity.TileEntityCompostBin
import com.teltavel.rsmc.container.inventory.SLOT_SIZE
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.Slot
import net.minecraft.world.item.ItemStack

/** The compost bin's nine slots in a row above the inventory. */
class ContainerCompostBin(windowId: Int, playerInventory: Inventory, val bin: TileEntityCompostBin) :
    ContainerBase(ContainerLibrary.compost_bin, windowId) {
    /**
     * Uses the bin's slot count, so the player's slots begin right after the bin's.
     */
    override val ownSlots get() = bin.container.containerSize

    val progressFloat get() = bin.progressFloat

    init {
        // Slot i sits at x 8 + i × SLOT_SIZE, y 35, so slot 0 is at x 8.
        for (i in 0 until bin.container.containerSize) m_38897_(Slot(bin.container, i, 8 + i * SLOT_SIZE, 35))
        addPlayerSlots(playerInventory, 84)
    }

    /**
     * Stays usable as long as the bin's block entity has not been removed. There is no distance
     * check.
     */
    override fun m_6875_(player: Player) = !bin.m_58901_()

    override fun m_7648_(player: Player, index: Int): ItemStack = moveStack(index)
}
