/*
 * Ruins that react only to the kit's talisman: holding it sends the player into the kit's rune
 * dimension through RuneDimensionTeleporter, while any other item returns PASS so other
 * interactions can handle the click.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.world.teleporter.RuneDimensionTeleporter
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.BlockHitResult

/** The ruins of a rune's altar. */
class BlockRuneAltarRuins(val kit: RuneItemKit, properties: BlockBehaviour.Properties) : Block(properties) {
    override fun m_6227_(state: BlockState, level: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult): InteractionResult {
        if (player.m_21120_(hand).m_41720_() != kit.talisman) return InteractionResult.PASS
        // The teleport runs only where f_46443_ is false, which the cast to ServerPlayer relies
        // on; both sides return SUCCESS, and there is no off-hand check, so the talisman works
        // from either hand.
        if (!level.f_46443_) RuneDimensionTeleporter.enter(player as ServerPlayer, kit.dimensionData)
        return InteractionResult.SUCCESS
    }
}
