/*
 * A base block that owns a block entity built by factory, gives the game its ticker only on the
 * server side, opens the entity's menu when used, and records the placer on traps. The type
 * parameter ties the factory's entity type to the ticker's, so a subclass such as BlockSmelter
 * pairs an entity with its matching ticker. Use and placement both read the entity at pos and act
 * only when it is of the expected type.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.TrapTileEntity
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.MenuProvider
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.EntityBlock
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityTicker
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.BlockHitResult
import net.minecraftforge.network.NetworkHooks

/** A block with a block entity made by factory, ticked on the server by ticker. */
open class BlockUtility<T : BlockEntity>(
    properties: BlockBehaviour.Properties,
    private val ticker: BlockEntityTicker<T>?,
    private val factory: (BlockPos, BlockState) -> T,
) : Block(properties), EntityBlock {

    /**
     * Every state gets a new entity from factory.
     */
    override fun m_142194_(pos: BlockPos, state: BlockState): BlockEntity = factory(pos, state)

    /**
     * Where f_46443_ is set no ticker is returned, so tick work happens only on the server side;
     * the unchecked cast relies on the requested type being the one factory creates.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <E : BlockEntity> m_142354_(level: Level, state: BlockState, type: BlockEntityType<E>): BlockEntityTicker<E>? =
        if (level.f_46443_) null else ticker as BlockEntityTicker<E>?

    override fun m_6227_(state: BlockState, level: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult): InteractionResult {
        // Blocks whose entity is not a MenuProvider fall back to the base behaviour.
        val provider = level.m_7702_(pos) as? MenuProvider ?: return super.m_6227_(state, level, pos, player, hand, hit)
        // The menu is opened on the server side through Forge's NetworkHooks.openGui with pos,
        // while both sides report SUCCESS.
        if (!level.f_46443_) NetworkHooks.openGui(player as ServerPlayer, provider, pos)
        return InteractionResult.SUCCESS
    }

    override fun m_6402_(level: Level, pos: BlockPos, state: BlockState, placer: LivingEntity?, stack: ItemStack) {
        // super runs first; then, for a TrapTileEntity, the placer's m_142081_() is stored as
        // ownerUUID, or null when there is no placer.
        super.m_6402_(level, pos, state, placer, stack)
        (level.m_7702_(pos) as? TrapTileEntity)?.ownerUUID = placer?.m_142081_()
    }
}
