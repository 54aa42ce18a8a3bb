/*
 * A bush that, on a random tick passing its GROW_CHANCE roll, clears its own spot and lets the
 * kit's feature generate a tree there. Its m_7100_ hook forwards to the shared BlockAnimateTick,
 * and m_6724_ returns true for every state, as in BlockPickedLeaves.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import com.teltavel.rsmc.library.kit.WoodItemKit
import java.util.Random
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.BushBlock
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState

/** Grows into the kit's tree on a random tick, one time in GROW_CHANCE. */
class BlockSapling(
    properties: BlockBehaviour.Properties,
    private val kit: WoodItemKit,
    private val tick: BlockAnimateTick,
) : BushBlock(properties) {
    override fun m_7100_(state: BlockState, world: Level, pos: BlockPos, rand: Random) = tick.animateTick(state, world, pos, rand)

    override fun m_6724_(state: BlockState) = true

    override fun m_7455_(state: BlockState, level: ServerLevel, pos: BlockPos, random: Random) {
        // nextInt(7) is 0 on one call in seven; all other calls return at once.
        if (random.nextInt(GROW_CHANCE) != 0) return
        // The sapling is replaced with Blocks.f_50016_ before generate runs, so the feature starts
        // from a spot no longer holding the sapling.
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), Block.UPDATE_INVISIBLE)
        kit.feature.generate(level, random, pos)
    }

    companion object {
        private const val GROW_CHANCE = 7
    }
}
