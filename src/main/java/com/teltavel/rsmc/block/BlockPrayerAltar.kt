/*
 * An altar that spends one ItemRemains from the used stack and grants Prayer experience for it,
 * scaled by a multiplier from the PrayerAltarConfig found at its position. Any other held item, or
 * a spot with no config, falls back to the base block behaviour. The matching WoodItemKit is found
 * by scanning ItemLibrary.Wood for the kit whose altar is this very instance.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.ItemRemains
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.skill.Skills
import net.minecraft.core.BlockPos
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.BlockHitResult

/** A wood kit's prayer altar. */
class BlockPrayerAltar(properties: BlockBehaviour.Properties) : Block(properties) {
    /**
     * Recomputed by a linear search on each read; first throws NoSuchElementException if no kit's
     * altar is this instance, so the altar must come from a kit.
     */
    val woodItemKit: WoodItemKit get() = ItemLibrary.Wood.first { it.altar === this }

    override fun m_6227_(state: BlockState, level: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult): InteractionResult {
        val stack = player.m_21120_(hand)
        if (stack.m_41720_() !is ItemRemains) return super.m_6227_(state, level, pos, player, hand, hit)
        // A null config from getConfig at this position is handled exactly like a non-remains
        // item.
        val config = PrayerAltarConfig.getConfig(level, pos) ?: return super.m_6227_(state, level, pos, player, hand, hit)
        if (!level.f_46443_) {
            // Remains without an exp tag count as 1.0; e.g. exp 4.5 with a multiplier of 2 adds
            // 9.0 experience.
            val exp = stack.m_41783_()?.takeIf { it.m_128441_("exp") }?.m_128459_("exp") ?: 1.0
            player.rsmc.skills[Skills.PRAYER].addXP(exp * config.getMultiplier(player), player)
            // The stack's m_41774_(1) runs only where f_46443_ is false; the other side still
            // returns SUCCESS with the stack untouched.
            stack.m_41774_(1)
        }
        return InteractionResult.SUCCESS
    }
}
