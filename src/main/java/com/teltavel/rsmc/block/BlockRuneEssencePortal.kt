/*
 * A portal that toggles the player between a runecrafting dimension and the outside: inside any
 * rune dimension RuneDimensionTeleporter recognises, it leaves that dimension; elsewhere it enters
 * the dimension given at construction.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.world.runecrafting.RunecraftingDimensionData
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

/** A portal into dimension. */
class BlockRuneEssencePortal(properties: BlockBehaviour.Properties, private val dimension: RunecraftingDimensionData) : Block(properties) {
    override fun m_6227_(state: BlockState, level: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult): InteractionResult {
        // Off-hand calls and the f_46443_ side return SUCCESS without acting, so only the
        // main-hand call on the server side teleports.
        if (level.f_46443_ || hand == InteractionHand.OFF_HAND) return InteractionResult.SUCCESS
        // The current level decides the direction; inside a rune dimension the leave uses that
        // dimension's own data, even if it is not the one this portal was built with.
        val here = RuneDimensionTeleporter.dimensionOf(level)
        if (here != null) RuneDimensionTeleporter.leave(player as ServerPlayer, here)
        else RuneDimensionTeleporter.enter(player as ServerPlayer, dimension)
        return InteractionResult.SUCCESS
    }
}
