/*
 * Bank block whose right-click opens the bank menu through the shared BankContainerProvider.
 */
package com.teltavel.rsmc.block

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
import net.minecraftforge.network.NetworkHooks

class BlockBank(properties: BlockBehaviour.Properties) : Block(properties) {
    override fun m_6227_(
        state: BlockState,
        world: Level,
        pos: BlockPos,
        player: Player,
        hand: InteractionHand,
        hit: BlockHitResult
    ): InteractionResult {
        // The client only reports success; the menu is opened from the server side, which then
        // syncs it to the client.
        if (world.f_46443_) {
            return InteractionResult.SUCCESS
        }

        // On the server the player is a ServerPlayer; NetworkHooks writes pos into the extra data
        // sent to the client with the open request.
        NetworkHooks.openGui(player as ServerPlayer, BankContainerProvider, pos)
        return InteractionResult.SUCCESS
    }
}
