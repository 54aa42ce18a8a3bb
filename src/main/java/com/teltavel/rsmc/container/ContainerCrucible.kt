/*
 * Shows the crucible's three slots in a row above the player's inventory. Any change in those
 * slots runs the recipe lookup again for the player who opened it.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.tileentity.TileEntityPotionCrucible
import com.teltavel.rsmc.container.inventory.SLOT_SIZE
import com.teltavel.rsmc.container.slots.SlotLambda
import net.minecraft.world.entity.player.Inventory

/** The crucible. */
class ContainerCrucible(windowId: Int, playerInventory: Inventory, crucible: TileEntityPotionCrucible) :
    ContainerMultiInventory<TileEntityPotionCrucible>(ContainerLibrary.crucible, windowId, playerInventory, crucible) {
    init {
        // Uses the player whose inventory the menu was opened with, so only that player's data is
        // looked up again.
        val changed = { crucible.updateRecipe(playerInventory.f_35978_) }
        // Slot i sits at x 26 + i × SLOT_SIZE, y 35, and the changed callback is its only
        // callback.
        for (i in 0 until 3) m_38897_(SlotLambda(inventory, i, 26 + i * SLOT_SIZE, 35, changed, null, null))
        addPlayerSlots(playerInventory, 84)
    }
}
