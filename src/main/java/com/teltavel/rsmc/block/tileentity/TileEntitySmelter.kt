/*
 * Makes the smelter a nine-slot recipe table in which each player has their own data, uses all
 * nine slots as inputs, looks results up with SmeltingRecipes.getResult, and opens the smelter
 * menu.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.container.ContainerSmelter
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import com.teltavel.rsmc.recipe.smithing.SmeltingRecipes
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.level.block.state.BlockState

/** Each player smelts what they put into their own 3x3 grid. */
class TileEntitySmelter(pos: BlockPos, state: BlockState) : TileEntityRecipeTable(
    BlockEntityLibrary.tile_entity_smelter.get(), pos, state, 9, 0..8, SmeltingRecipes::getResult
) {
    /**
     * Builds the smelter menu around this entity.
     */
    override fun m_7208_(windowId: Int, inventory: Inventory, player: Player): AbstractContainerMenu =
        ContainerSmelter(windowId, inventory, this)
}
