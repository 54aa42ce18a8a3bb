/*
 * A block that, when used and level.f_46443_ is true, passes ItemExchange.Screens.yourOffers to
 * m_91152_ on Minecraft.m_91087_().
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.trading.exchange.ItemExchange
import net.minecraft.client.Minecraft
import net.minecraft.core.BlockPos
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.BlockHitResult

/** The item exchange. */
class BlockItemExchange(properties: BlockBehaviour.Properties) : Block(properties) {
    override fun m_6227_(state: BlockState, level: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult): InteractionResult {
        // SUCCESS is returned either way, so the use counts as handled even when f_46443_ is false
        // and nothing runs.
        if (level.f_46443_) Minecraft.m_91087_().m_91152_(ItemExchange.Screens.yourOffers)
        return InteractionResult.SUCCESS
    }
}
