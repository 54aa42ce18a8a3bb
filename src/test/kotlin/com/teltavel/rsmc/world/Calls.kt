package com.teltavel.rsmc.world

import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand.MAIN_HAND
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.Block
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.Vec3

/** The game's right-click on the block at [pos] holding [stack]. */
fun ServerPlayer.useOn(pos: BlockPos, stack: ItemStack = ItemStack.EMPTY) {
    // The stack goes into the hand first, so the held item is the stack passed on.
    m_21008_(MAIN_HAND, stack)
    // Hits the block's center on its top face.
    f_8941_.m_7179_(this, m_9236_(), stack, MAIN_HAND, BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false))
}

/** Sets [block] [dx] blocks east of the player; its position. */
fun ServerPlayer.place(block: Block, dx: Int = 2): BlockPos = m_142538_().m_142082_(dx, 0, 0).also { m_9236_().m_7731_(it, block.m_49966_(), 3) }

/**
 * Fails if the chat is empty or the last message is not translatable.
 */
val ServerPlayer.lastKey get() = (chatMessages.last() as TranslatableComponent).key
