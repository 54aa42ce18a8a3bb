/*
 * Leaves that keep the base leaves random-tick behaviour and, on some of those ticks, turn back
 * into the full leaves block while carrying two of their state properties across.
 */
package com.teltavel.rsmc.block

import java.util.Random
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.LeavesBlock
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState

/** Picked leaves, which grow their fruit back into the full leaves one random tick in REGROW_CHANCE. */
class BlockPickedLeaves(properties: BlockBehaviour.Properties, private val full: () -> Block) : LeavesBlock(properties) {
    /**
     * True for every state; BlockSapling pairs the same override with its m_7455_ growth, and
     * regrowth here depends on m_7455_ being called.
     */
    override fun m_6724_(state: BlockState) = true

    override fun m_7455_(state: BlockState, level: ServerLevel, pos: BlockPos, random: Random) {
        super.m_7455_(state, level, pos, random)
        // Stops if the block at pos no longer equals state, which the super call just above may
        // have changed; otherwise nextInt(10) is 0 on one call in ten.
        if (level.m_8055_(pos) != state || random.nextInt(REGROW_CHANCE) != 0) return
        // Copies f_54418_ and f_54419_ from the picked state onto the full block's m_49966_ state,
        // so those two values survive the swap.
        level.m_7731_(pos, full().m_49966_().m_61124_(f_54418_, state.m_61143_(f_54418_)).m_61124_(f_54419_, state.m_61143_(f_54419_)), Block.UPDATE_ALL)
    }

    companion object {
        private const val REGROW_CHANCE = 10
    }
}
