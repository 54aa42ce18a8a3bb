/*
 * Wraps the artisan table tile entity constructor as a function object. BlockArtisanTableSupplier
 * passes it to the artisan block.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.tileentity.TileEntityArtisanTable
import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.state.BlockState

object TileEntityArtisanTableFactory : (BlockPos, BlockState) -> TileEntityArtisanTable {
    override fun invoke(pos: BlockPos, state: BlockState): TileEntityArtisanTable {
        return TileEntityArtisanTable(pos, state)
    }
}
