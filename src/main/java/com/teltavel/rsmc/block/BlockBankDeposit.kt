/*
 * A block that, when used with a non-empty held stack, passes that stack in a one-item list to
 * DumpStrategy.bankItems along with the player's bank.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.container.bank.strategy.DumpStrategy
import com.teltavel.rsmc.data.rsmc
import net.minecraft.core.BlockPos
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.BlockHitResult

/** A deposit box. */
class BlockBankDeposit(properties: BlockBehaviour.Properties) : Block(properties) {
    override fun m_6227_(state: BlockState, level: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult): InteractionResult {
        val stack = player.m_21120_(hand)
        // An empty hand returns PASS so the use is not taken by this block; any held item returns
        // SUCCESS, even when level.f_46443_ is true and nothing is banked.
        if (stack.m_41619_()) return InteractionResult.PASS
        // The held stack object itself is passed, so whatever bankItems does to it is what the
        // player's hand then holds.
        if (!level.f_46443_) DumpStrategy.bankItems(listOf(stack), player.rsmc.bank)
        return InteractionResult.SUCCESS
    }
}
