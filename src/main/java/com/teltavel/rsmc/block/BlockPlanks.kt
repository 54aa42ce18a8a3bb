/*
 * A plain block whose light lambda ignores its state, giving the same light value to every state,
 * and whose m_7100_ hook forwards to the shared BlockAnimateTick.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import java.util.Random
import net.minecraft.core.BlockPos
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState

/** Planks that give off light at the given level. */
class BlockPlanks(properties: BlockBehaviour.Properties, private val tick: BlockAnimateTick, light: Int) :
    Block(properties.m_60953_ { light }) {
    override fun m_7100_(state: BlockState, world: Level, pos: BlockPos, rand: Random) = tick.animateTick(state, world, pos, rand)
}
