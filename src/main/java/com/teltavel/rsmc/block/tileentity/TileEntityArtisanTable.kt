/*
 * Makes the artisan table a ten-slot recipe table in which each player has their own data, looks
 * results up with ArtisanRecipes.getResult, and opens the artisan menu. Only slots 0 to 8 are
 * passed on as the inputs range, so slot 9 is left out of it.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.container.ContainerArtisanTable
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import com.teltavel.rsmc.recipe.artisan.ArtisanRecipes
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.level.block.state.BlockState

/** Slots 0-8 are the crafting grid and slot 9 holds the auxiliary item the artisan recipes ask for. */
class TileEntityArtisanTable(pos: BlockPos, state: BlockState) : TileEntityRecipeTable(
    BlockEntityLibrary.tile_entity_artisan_table.get(), pos, state, 10, 0..8, ArtisanRecipes::getResult
) {
    /**
     * Builds the artisan menu around this entity, so the menu works on the same table the player
     * opened.
     */
    override fun m_7208_(windowId: Int, inventory: Inventory, player: Player): AbstractContainerMenu =
        ContainerArtisanTable(windowId, inventory, this)
}
