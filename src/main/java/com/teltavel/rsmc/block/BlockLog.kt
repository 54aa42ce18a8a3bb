/*
 * A rotatable log block that, if given a stripped supplier, replaces itself with that block when
 * used while holding any AxeItem. The swap copies f_55923_ from the old state, and m_41622_ is
 * called on the axe stack with 1 and a callback that calls m_21190_ with the hand.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import java.util.Random
import net.minecraft.core.BlockPos
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.AxeItem
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.RotatedPillarBlock
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.BlockHitResult

/** A placed log or wood block. */
class BlockLog(
    properties: BlockBehaviour.Properties,
    private val tick: BlockAnimateTick,
    private val stripped: (() -> Block)?,
) : RotatedPillarBlock(properties) {
    /**
     * Forwards all arguments unchanged to the supplied BlockAnimateTick.
     */
    override fun m_7100_(state: BlockState, world: Level, pos: BlockPos, rand: Random) = tick.animateTick(state, world, pos, rand)

    override fun m_6227_(state: BlockState, level: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult): InteractionResult {
        // A null supplier means this log is never swapped, so every use falls through to super.
        val stripped = stripped ?: return super.m_6227_(state, level, pos, player, hand, hit)
        val stack = player.m_21120_(hand)
        // Any AxeItem subclass qualifies; every other item also falls through to super.
        if (stack.m_41720_() !is AxeItem) return super.m_6227_(state, level, pos, player, hand, hit)
        if (!level.f_46443_) {
            // The flags are passed as the literal 11.
            level.m_7731_(pos, stripped().m_49966_().m_61124_(f_55923_, state.m_61143_(f_55923_)), 11)
            stack.m_41622_(1, player) { it.m_21190_(hand) }
        }
        // SUCCESS is returned on both sides once an axe is held, while the swap and m_41622_ run
        // only when f_46443_ is false.
        return InteractionResult.SUCCESS
    }
}
