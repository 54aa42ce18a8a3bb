/*
 * Leaves that add the shared BlockAnimateTick effects after the base leaves effects and, when a
 * player harvests them, sometimes drop the kit's sapling at the broken spot.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.kit.WoodItemKit
import java.util.Random
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.LeavesBlock
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState

/** A wood kit's leaves. */
class BlockTreeLeaves(
    properties: BlockBehaviour.Properties,
    private val tick: BlockAnimateTick,
    private val kit: WoodItemKit,
) : LeavesBlock(properties) {
    override fun m_7100_(state: BlockState, world: Level, pos: BlockPos, rand: Random) {
        // The super call keeps the base leaves m_7100_ behaviour, and the kit's tick is added
        // after it.
        super.m_7100_(state, world, pos, rand)
        tick.animateTick(state, world, pos, rand)
    }

    override fun m_6240_(level: Level, player: Player, pos: BlockPos, state: BlockState, blockEntity: BlockEntity?, stack: ItemStack) {
        // This m_6240_ override does not call super, so the sapling is its only drop; nextInt(20)
        // is 0 one time in twenty, rolled on the level's f_46441_ random and only where f_46443_
        // is false.
        if (!level.f_46443_ && level.f_46441_.nextInt(SAPLING_CHANCE) == 0) Block.m_49840_(level, pos, kit.sapling.getStack())
    }

    companion object {
        private const val SAPLING_CHANCE = 20
    }
}
