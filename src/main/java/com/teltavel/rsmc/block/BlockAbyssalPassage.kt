/*
 * Invisible passage block in the Abyss: a main-hand right-click teleports the player straight to
 * 0, 65, 0 with no skill roll, cooldown or item check. Outside the Abyss it behaves as a plain
 * block on use.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.plugins.builtin.barrows.isAbyss
import com.teltavel.rsmc.scripting.setLocation

import net.minecraft.core.BlockPos
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.RenderShape
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.Vec3

class BlockAbyssalPassage(properties: BlockBehaviour.Properties) : Block(properties) {
    override fun m_6227_(
        state: BlockState, level: Level, pos: BlockPos, player: Player, hand: InteractionHand, result: BlockHitResult
    ): InteractionResult {
        if (!level.isAbyss()) {
            return super.m_6227_(state, level, pos, player, hand, result)
        } else {
            // Off-hand uses are acknowledged but ignored, so only the main hand moves the player.
            return if (hand == InteractionHand.OFF_HAND) InteractionResult.SUCCESS else {
                    player.setLocation(Vec3(0.0, 65.0, 0.0))
                    InteractionResult.SUCCESS
            }
        }
    }

    /**
     * Returns true for every state, letting skylight pass down through the block.
     */
    override fun m_7420_(state: BlockState, level: BlockGetter, pos: BlockPos): Boolean {
        return true
    }

    override fun m_7514_(state: BlockState): RenderShape {
        return RenderShape.INVISIBLE
    }

    /**
     * A constant 1 keeps the block from darkening the shading of its surroundings.
     */
    override fun m_7749_(state: BlockState?, level: BlockGetter, pos: BlockPos): Float {
        return 1f
    }
}
