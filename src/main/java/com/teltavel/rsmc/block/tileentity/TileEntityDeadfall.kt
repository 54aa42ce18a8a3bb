/*
 * Makes the deadfall hunter trap. Its ticker checks on every tick that both blocks above the trap
 * pass the material check in checkSetup. If they do not, the trap item drops, the trap block is
 * replaced, and the owner, if found in the level, gets the info.trap.set_faster message, so no
 * catch is rolled that tick.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.sendMessage
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import com.teltavel.rsmc.skill.hunter.HunterTrapType
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.state.BlockState

class TileEntityDeadfall(pos: BlockPos, state: BlockState) : TrapTileEntity(
    BlockEntityLibrary.tile_entity_deadfall.get(),
    pos,
    state,
) {
    /**
     * Tells the shared trap ticker which drop tables to match.
     */
    override val trapType = HunterTrapType.DEADFALL

    object ServerTicker : TrapTileEntity.ServerTicker<TileEntityDeadfall> {
        override fun destroyTrap(world: Level, blockPos: BlockPos, state: BlockState) {
            // Puts another block's default state in the trap's place with UPDATE_CLIENTS only, so
            // clients are told but no neighbour updates are sent.
            world.m_7731_(blockPos, Blocks.f_50016_.m_49966_(), Block.UPDATE_CLIENTS)
        }

        /** The deadfall's log needs the two blocks above the trap free to fall through. */
        override fun checkSetup(world: Level, blockPos: BlockPos, state: BlockState): Boolean =
            (1..2).all { world.m_8055_(blockPos.m_6630_(it)).m_60767_().m_76336_() }

        /**
         * A false result stops the base tick before the catch roll.
         */
        override fun isSet(world: Level, pos: BlockPos, state: BlockState, entity: TileEntityDeadfall): Boolean {
            if (checkSetup(world, pos, state)) return true
            // Drops the item at the block's lower corner coordinates, not its centre, and does so
            // before the block is replaced.
            world.m_7967_(ItemEntity(world, pos.m_123341_().toDouble(), pos.m_123342_().toDouble(), pos.m_123343_().toDouble(), ItemLibrary.block_trap_deadfall.get().getStack()))
            destroyTrap(world, pos, state)
            // If there is no owner or the owner is not in this level, the trap is still removed
            // and only the message is skipped.
            val owner = entity.ownerUUID?.let { world.m_46003_(it) } ?: return false
            owner.sendMessage("info.trap.set_faster", world)
            return false
        }
    }
}
