/*
 * Four menus over the opening player's slots of shared tables, built on ContainerMultiInventory.
 * Each builds a callback that calls its table's updateRecipe for that player and passes it to
 * addGridSlots. The artisan, charming and carpenter tables also add SlotLambda slots that run the
 * same callback when their stack changes. The player's slots are added last in every menu.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.tileentity.TileEntityArtisanTable
import com.teltavel.rsmc.block.tileentity.TileEntityCarpenterTable
import com.teltavel.rsmc.block.tileentity.TileEntityCharmingTable
import com.teltavel.rsmc.block.tileentity.TileEntitySmelter
import com.teltavel.rsmc.container.inventory.SLOT_SIZE
import com.teltavel.rsmc.container.inventory.addGridSlots
import com.teltavel.rsmc.container.slots.SlotLambda
import com.teltavel.rsmc.recipe.AUXILIARY_SLOT
import net.minecraft.world.entity.player.Inventory

/** The artisan table. */
class ContainerArtisanTable(windowId: Int, playerInventory: Inventory, table: TileEntityArtisanTable) :
    ContainerMultiInventory<TileEntityArtisanTable>(ContainerLibrary.crafting, windowId, playerInventory, table) {
    init {
        val changed = { table.updateRecipe(playerInventory.f_35978_) }
        addGridSlots(inventory, 3, this::m_38897_, changed)
        // Both checks are null, so SlotLambda falls back to the base Slot's answers; only the
        // recipe callback is added.
        m_38897_(SlotLambda(inventory, AUXILIARY_SLOT, 124, 35, changed, null, null))
        addPlayerSlots(playerInventory, 84)
    }
}

/** The charming table. */
class ContainerCharmingTable(windowId: Int, playerInventory: Inventory, table: TileEntityCharmingTable) :
    ContainerMultiInventory<TileEntityCharmingTable>(ContainerLibrary.charming_table, windowId, playerInventory, table) {
    init {
        val changed = { table.updateRecipe(playerInventory.f_35978_) }
        addGridSlots(inventory, 3, this::m_38897_, changed)
        m_38897_(SlotLambda(inventory, AUXILIARY_SLOT, 124, 35, changed, null, null))
        addPlayerSlots(playerInventory, 84)
    }
}

/** The smelter. */
class ContainerSmelter(windowId: Int, playerInventory: Inventory, smelter: TileEntitySmelter) :
    ContainerMultiInventory<TileEntitySmelter>(ContainerLibrary.smelter, windowId, playerInventory, smelter) {
    init {
        // The smelter gets the grid alone, with no extra SlotLambda slots.
        addGridSlots(inventory, 3, this::m_38897_) { smelter.updateRecipe(playerInventory.f_35978_) }
        addPlayerSlots(playerInventory, 84)
    }
}

/** The carpenter table. */
class ContainerCarpenterTable(windowId: Int, playerInventory: Inventory, table: TileEntityCarpenterTable) :
    ContainerMultiInventory<TileEntityCarpenterTable>(ContainerLibrary.carpenter_table, windowId, playerInventory, table) {
    init {
        val changed = { table.updateRecipe(playerInventory.f_35978_) }
        addGridSlots(inventory, GRID, this::m_38897_, changed)
        // Slots past the GRID * GRID = 49 grid slots form one column. If inventory had 52 slots,
        // this would add 3 slots at indices 49, 50 and 51.
        for (i in 0 until inventory.containerSize - GRID * GRID) {
            // x is 34 + GRID * SLOT_SIZE + 8 for every extra slot, and y steps down by SLOT_SIZE
            // from 17.
            m_38897_(SlotLambda(inventory, GRID * GRID + i, 34 + GRID * SLOT_SIZE + 8, 17 + i * SLOT_SIZE, changed, null, null))
        }
        // The argument is 17 + GRID * SLOT_SIZE + 14, so changing GRID changes this value with it.
        addPlayerSlots(playerInventory, 17 + GRID * SLOT_SIZE + 14)
    }

    companion object {
        const val GRID = 7
    }
}
