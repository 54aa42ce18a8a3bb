/*
 * Wraps the charming table tile entity constructor as a function object.
 * BlockCharmingTableSupplier hands it to the charming block.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.tileentity.TileEntityCharmingTable
import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.state.BlockState

object TileEntityCharmingTableFactory : (BlockPos, BlockState) -> TileEntityCharmingTable {
    override fun invoke(pos: BlockPos, state: BlockState): TileEntityCharmingTable {
        return TileEntityCharmingTable(pos, state)
    }
}
