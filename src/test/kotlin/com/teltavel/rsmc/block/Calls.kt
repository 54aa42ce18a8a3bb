package com.teltavel.rsmc.block

import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand.MAIN_HAND
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.Vec3

/** The server's handling of a right-click on the top of [pos] with [stack] in the main hand. */
fun ServerPlayer.use(pos: BlockPos, stack: ItemStack? = null) = run {
    // A null [stack] leaves whatever the hand already holds.
    stack?.let { setItemInHand(MAIN_HAND, it) }
    gameMode.useItemOn(this, level, getItemInHand(MAIN_HAND), MAIN_HAND, BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false))
}

/**
 * Flag 3 both notifies neighbours and sends the change to clients.
 */
fun Level.put(pos: BlockPos, block: Block) = setBlock(pos, block.defaultBlockState(), 3)

/**
 * Only the start is compared, so a message that goes on past [key] still matches.
 */
fun ServerPlayer.told(key: String) = chatMessages.any { it.string.startsWith(key) }
