/*
 * Makes the charming table a ten-slot recipe table in which each player has their own data, looks
 * results up with CharmingRecipes.getResult, and opens the charming menu. As on the artisan table,
 * the inputs range covers slots 0 to 8 and leaves slot 9 out.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.container.ContainerCharmingTable
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import com.teltavel.rsmc.recipe.charming.CharmingRecipes
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.level.block.state.BlockState

/** Slots 0-8 are the grid and slot 9 the auxiliary slot, as on the artisan table. */
class TileEntityCharmingTable(pos: BlockPos, state: BlockState) : TileEntityRecipeTable(
    BlockEntityLibrary.tile_entity_charming_table.get(), pos, state, 10, 0..8, CharmingRecipes::getResult
) {
    /**
     * Builds the charming menu around this entity, which the menu needs to reach the table's data.
     */
    override fun m_7208_(windowId: Int, inventory: Inventory, player: Player): AbstractContainerMenu =
        ContainerCharmingTable(windowId, inventory, this)
}
