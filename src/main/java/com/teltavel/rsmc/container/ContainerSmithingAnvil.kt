/*
 * Menu over the anvil's container: nine slots in a 3x3 grid, then the player's slots.
 * progressFloat reports anvil.progress against the amount that getRequiredProgress asks of this
 * player.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.tileentity.TileEntityAnvil
import com.teltavel.rsmc.container.inventory.SLOT_SIZE
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.Slot
import net.minecraft.world.item.ItemStack

/** The anvil's 3x3 grid above the inventory. */
class ContainerSmithingAnvil(windowId: Int, private val playerInventory: Inventory, val anvil: TileEntityAnvil) :
    ContainerBase(ContainerLibrary.anvil, windowId) {
    override val ownSlots get() = anvil.container.containerSize

    /** The progress of the grid's recipe, from 0 to 1. */
    val progressFloat: Float get() {
        val required = anvil.getRequiredProgress(playerInventory.f_35978_)
        // A required amount of 0 or less gives 0 instead of dividing. Otherwise the ratio is
        // capped at 1, so 5 of 20 shows 0.25 and 30 of 20 shows 1.0.
        return if (required <= 0) 0f else (anvil.progress.toFloat() / required).coerceAtMost(1f)
    }

    init {
        // Row i, column j maps to container index i * 3 + j. For example, row 1, column 2 is index
        // 5.
        for (i in 0 until 3) for (j in 0 until 3) m_38897_(Slot(anvil.container, i * 3 + j, 34 + j * SLOT_SIZE, 17 + i * SLOT_SIZE))
        addPlayerSlots(playerInventory, 84)
    }

    override fun m_6875_(player: Player) = !anvil.m_58901_()

    override fun m_7648_(player: Player, index: Int): ItemStack = moveStack(index)
}
