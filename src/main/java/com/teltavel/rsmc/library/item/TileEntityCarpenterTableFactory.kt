/*
 * Wraps the carpenter table tile entity constructor as a function object.
 * BlockCarpenterTableSupplier hands it to the carpenter block.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.tileentity.TileEntityCarpenterTable
import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.state.BlockState

object TileEntityCarpenterTableFactory : (BlockPos, BlockState) -> TileEntityCarpenterTable {
    override fun invoke(pos: BlockPos, state: BlockState): TileEntityCarpenterTable {
        return TileEntityCarpenterTable(pos, state)
    }
}
