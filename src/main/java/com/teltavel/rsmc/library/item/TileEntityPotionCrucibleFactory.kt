/*
 * Exposes the potion crucible tile entity constructor as a (BlockPos, BlockState) function,
 * returning a new instance on each call.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.tileentity.TileEntityPotionCrucible
import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.state.BlockState

object TileEntityPotionCrucibleFactory : (BlockPos, BlockState) -> TileEntityPotionCrucible {
    override fun invoke(pos: BlockPos, state: BlockState): TileEntityPotionCrucible {
        return TileEntityPotionCrucible(pos, state)
    }
}
