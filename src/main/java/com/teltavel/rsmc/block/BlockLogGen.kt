/*
 * A pillar log that, when harvested, rolls its drop tables for the player and hands the drops over
 * through giveHarvest, then may turn into a sapling. The sapling comes from a supplier, given
 * directly or read from a WoodItemKit, and the supplier is only called at the moment a log is
 * replaced. Its m_7100_ hook forwards to the shared BlockAnimateTick.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import com.teltavel.rsmc.droptable.DropPicker
import com.teltavel.rsmc.library.kit.WoodItemKit
import java.util.Random
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.RotatedPillarBlock
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState

/** A log grown in the world. */
class BlockLogGen(
    properties: BlockBehaviour.Properties,
    private val tick: BlockAnimateTick,
    private val drops: List<DropPicker>,
    private val sapling: () -> Block,
) : RotatedPillarBlock(properties) {
    /**
     * Wraps kit.sapling in a lambda, so the kit's sapling is read at each replacement rather than
     * when the log is built.
     */
    constructor(properties: BlockBehaviour.Properties, tick: BlockAnimateTick, kit: WoodItemKit, drops: List<DropPicker>) :
        this(properties, tick, drops, { kit.sapling })

    override fun m_7100_(state: BlockState, world: Level, pos: BlockPos, rand: Random) = tick.animateTick(state, world, pos, rand)

    override fun m_6240_(level: Level, player: Player, pos: BlockPos, state: BlockState, blockEntity: BlockEntity?, stack: ItemStack) {
        // Where level.f_46443_ is set, nothing is rolled, given or placed; drops and the sapling
        // come from the other side only.
        if (level.f_46443_) return
        giveHarvest(level, pos, state, player, rollBlockDrops(player, drops))
        val ground = level.m_8055_(pos.m_7495_()).m_60734_()
        // The sapling's m_49966_ state replaces the log only when ground, read at pos.m_7495_(),
        // is one of these two Blocks constants; on any other ground nothing is placed here.
        if (ground == Blocks.f_50440_ || ground == Blocks.f_50493_) level.m_7731_(pos, sapling().m_49966_(), Block.UPDATE_ALL)
    }
}
