/*
 * Leaves that give a harvest when used and then turn into the block from picked, copying the
 * values of f_54418_ and f_54419_ from the old state.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.droptable.DropPicker
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.core.BlockPos
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.LeavesBlock
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.BlockHitResult

/** Leaves bearing fruit or berries. */
class BlockHarvestLeaves(
    properties: BlockBehaviour.Properties,
    private val requirements: SkillRequirements,
    private val drops: List<DropPicker>,
    private val picked: () -> Block,
) : LeavesBlock(properties) {
    override fun m_6227_(state: BlockState, level: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult): InteractionResult {
        // Failed requirements and f_46443_ both return SUCCESS without harvesting; checkAndNotify
        // is evaluated first, so it runs on either side.
        if (!requirements.checkAndNotify(player) || level.f_46443_) return InteractionResult.SUCCESS
        giveHarvest(level, pos, state, player, rollBlockDrops(player, drops))
        // Requirements are applied only after the drops are given.
        requirements.applyAll(player)
        // picked is called at use time, not at construction, so it may refer to a block created
        // after this one; m_7731_ uses Block.UPDATE_ALL.
        level.m_7731_(pos, picked().m_49966_().m_61124_(f_54418_, state.m_61143_(f_54418_)).m_61124_(f_54419_, state.m_61143_(f_54419_)), Block.UPDATE_ALL)
        return InteractionResult.SUCCESS
    }
}
