/*
 * Obstacle block that only acts inside the Abyss; elsewhere both breaking and right-clicking fall
 * through to plain block behaviour. The isRightClick flag picks which of the two hooks handles the
 * obstacle, and both end in attemptObstacle, which rolls against the player's skill and either
 * teleports them or prints a per-obstacle failure message.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.useCooldown
import com.teltavel.rsmc.plugins.builtin.barrows.isAbyss
import com.teltavel.rsmc.scripting.setLocation
import com.teltavel.rsmc.skill.SkillBase

import net.minecraft.core.BlockPos
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.Vec3

/**
 * key completes the translation key info.abyss.obstacle.<key> for the failure message; itemValid
 * filters the held or breaking item and accepts anything by default.
 */
open class BlockAbyssal(
   properties: BlockBehaviour.Properties,
   private val requiredSkill: SkillBase?,
   private val isRightClick: Boolean,
   private val key: String,
   private val itemValid: (ItemStack) -> Boolean = { true },
) : Block(properties) {
    override fun m_6240_(level: Level, player: Player, pos: BlockPos, state: BlockState, blockEntity: BlockEntity?, stack: ItemStack) {
        // Only break-type obstacles are handled here; a right-click obstacle breaks like an
        // ordinary block even in the Abyss.
        if (!level.isAbyss() || isRightClick) {
            return super.m_6240_(level, player, pos, state, blockEntity, stack)
        } else {
            // Re-setting the same state with flag 2 puts the block back after the break, so the
            // obstacle is never destroyed and no drops come from the parent, whatever the item.
            level.m_7731_(pos, state, Block.UPDATE_CLIENTS)
            // An item that fails the check still leaves the block restored but gives no attempt;
            // this path has no cooldown, unlike the right-click one.
            if (!itemValid(stack)) {
                return
            }
            attemptObstacle(player)
        }
    }

    override fun m_6227_(state: BlockState, level: Level, pos: BlockPos, player: Player, hand: InteractionHand, result: BlockHitResult): InteractionResult {
        if (!level.isAbyss() || !isRightClick) {
            return super.m_6227_(state, level, pos, player, hand, result)
        } else if (level.f_46443_) {
            return InteractionResult.SUCCESS
        } else if (hand == InteractionHand.OFF_HAND) {
            return InteractionResult.SUCCESS
        } else {
            if (!itemValid(player.m_21120_(hand)))
                return InteractionResult.SUCCESS

            // The click is swallowed while useCooldown reports the "lastAbyssObstacle" cooldown of
            // 40 as still running.
            if (player.useCooldown("lastAbyssObstacle", 40))
                return InteractionResult.SUCCESS

            attemptObstacle(player)
            return InteractionResult.SUCCESS
        }
    }

    private fun attemptObstacle(player: Player) {
        // With a skill, the chance is effectiveLevel / 100: level 70 succeeds when nextDouble() <
        // 0.7, about 70% of the time; 100 or more always succeeds and 0 never does. No skill means
        // always.
        val success = requiredSkill == null || player.m_21187_().nextDouble() < player.rsmc.skills[requiredSkill].effectiveLevel / 100.0
        if (success) {
            player.setLocation(Vec3(0.0, 65.0, 0.0))
        } else {
            player.m_5661_(TranslatableComponent("info.abyss.obstacle.$key"), false)
        }
    }
}
