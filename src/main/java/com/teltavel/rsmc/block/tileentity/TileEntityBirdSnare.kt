/*
 * Bird-snare trap block entity whose server ticker decides whether a placed snare may stay set,
 * judged by the space around it. checkSetup inspects the three-by-three ring of blocks around and
 * above the trap. isSet relies on it: a valid site keeps the trap, while a blocked one drops the
 * snare as an item, clears the block and tells the owner, if online, to set it faster. tick adds
 * nothing of its own and hands straight to the shared trap ticker.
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

class TileEntityBirdSnare(pos: BlockPos, state: BlockState) : TrapTileEntity(
    BlockEntityLibrary.tile_entity_bird_snare.get(),
    pos,
    state,
) {
    override val trapType = HunterTrapType.BIRD_SNARE


    object ServerTicker : TrapTileEntity.ServerTicker<TileEntityBirdSnare> {

        /**
         * The block is replaced with air and only clients are notified, so no neighbour shape
         * updates are triggered.
         */
        override fun destroyTrap(world: Level, blockPos: BlockPos, state: BlockState) {
            world.setBlock(blockPos, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS)
        }

        /**
         * For a trap at (10, 64, 10) this requires all nine blocks at y 65 with x and z in 9..11
         * to be replaceable, plus the eight ring blocks at y 64; the first solid block returns
         * false.
         */
        override fun checkSetup(world: Level, blockPos: BlockPos, state: BlockState): Boolean {
            val radius = 1;
            for (x in -radius..radius) {
                for (z in -radius..radius) {
                    val offset = blockPos.offset(x, 1, z)
                    if (!world.getBlockState(offset).material.isReplaceable)
                        return false
                    // The centre at trap level is the snare's own block, so only the layer above
                    // it is checked there.
                    if (x == 0 && z == 0) continue
                    if (!world.getBlockState(offset.below()).material.isReplaceable)
                        return false
                }
            }
            return true
        }

        override fun isSet(
            world: Level,
            pos: BlockPos,
            state: BlockState,
            entity: TileEntityBirdSnare,
        ): Boolean {
            if (checkSetup(world, pos, state))
                return true
            // The item is spawned at the block's integer corner coordinates, before the block is
            // removed.
            val item = ItemEntity(
                world, pos.x.toDouble(), pos.y.toDouble(), pos.z.toDouble(), ItemLibrary.block_trap_bird_snare.get().getStack()
            )
            world.addFreshEntity(item)
            destroyTrap(world, pos, state)
            // The trap is already gone, so a missing owner or an offline player still yields
            // false, just without a message.
            val ownerUUID = entity.ownerUUID ?: return false
            val player = world.getPlayerByUUID(ownerUUID) ?: return false
            player.sendMessage("info.trap.set_faster", world)
            return false
        }

        override fun tick(
            world: Level,
            pos: BlockPos,
            state: BlockState,
            entity: TileEntityBirdSnare,
        ) {
            super.tick(world, pos, state, entity)
        }
    }
}
