/*
 * A compost-bin block backed by TileEntityCompostBin, ticked by its ServerTicker, whose m_7100_
 * hook hands off to the supplied BlockAnimateTick.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import com.teltavel.rsmc.block.tileentity.TileEntityCompostBin
import java.util.Random
import net.minecraft.core.BlockPos
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState

/** A wood kit's compost bin, which rots what it holds into compost. */
class BlockCompostBin(properties: BlockBehaviour.Properties, private val tick: BlockAnimateTick, val compost: Block) :
    BlockUtility<TileEntityCompostBin>(properties, TileEntityCompostBin.ServerTicker, { p, s -> TileEntityCompostBin(p, s) }) {
    // Forwards all arguments unchanged, so this behaviour is set by whichever BlockAnimateTick the
    // builder passes in.
    override fun m_7100_(state: BlockState, world: Level, pos: BlockPos, rand: Random) = tick.animateTick(state, world, pos, rand)
}
