/*
 * Turns what is put in nine slots into the compost item of the bin's block. The server ticker
 * counts progress on each tick while any slot holds something other than that compost. After
 * COMPOST_TIME such ticks it converts every stack and marks the entity changed, and the count goes
 * back to zero when nothing is left to rot. Slots and progress are saved to NBT and sent to
 * clients in the update tag, and the menu reads progressFloat to draw its bar.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.block.BlockCompostBin
import com.teltavel.rsmc.container.ContainerCompostBin
import com.teltavel.rsmc.container.inventory.read
import com.teltavel.rsmc.container.inventory.write
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.chat.Component
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket
import net.minecraft.world.MenuProvider
import net.minecraft.world.SimpleContainer
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityTicker
import net.minecraft.world.level.block.state.BlockState

/** Whatever is left in the bin rots into the bin's compost, one compost per item, after COMPOST_TIME ticks. */
class TileEntityCompostBin(pos: BlockPos, state: BlockState) : BlockEntity(BlockEntityLibrary.tile_entity_compost_bin.get(), pos, state), MenuProvider {
    /**
     * The nine slots, which the compost bin menu shows as its own.
     */
    val container = SimpleContainer(9)

    /**
     * Ticks counted towards COMPOST_TIME. Only the ticker inside this class changes it.
     */
    var progress = 0
        private set

    /**
     * Ranges from 0 up to 1199/1200. For example, 600 ticks gives 0.5. The ticker sets progress
     * back to 0 in the same tick it reaches 1200, so 1.0 is never seen.
     */
    val progressFloat get() = progress.toFloat() / COMPOST_TIME

    private fun compost() {
        // Casting the block to BlockCompostBin means the entity must sit on a compost bin block,
        // or this throws.
        val compost = (m_58900_().m_60734_() as BlockCompostBin).compost.m_5456_()
        for (i in 0 until container.containerSize) {
            val stack = container.getItem(i)
            // Keeps the count, so 5 leaves become 5 compost. Empty slots and compost already made
            // stay as they are.
            if (!stack.m_41619_() && stack.m_41720_() != compost) container.setItem(i, compost.stack(stack.m_41613_()))
        }
    }

    override fun m_183515_(nbt: CompoundTag) {
        container.write(nbt)
        // Saving progress lets a reloaded bin carry on where it stopped instead of starting over.
        nbt.m_128405_(KEY_PROGRESS, progress)
    }

    override fun m_142466_(nbt: CompoundTag) {
        super.m_142466_(nbt)
        container.read(nbt)
        progress = nbt.m_128451_(KEY_PROGRESS)
    }

    /**
     * The update tag is the whole serialized entity, so clients get both the slots and the
     * progress.
     */
    override fun m_5995_(): CompoundTag = serializeNBT()
    override fun m_183216_(): ClientboundBlockEntityDataPacket = ClientboundBlockEntityDataPacket.m_195640_(this)

    override fun m_5446_(): Component = m_58900_().m_60734_().m_49954_()

    override fun m_7208_(windowId: Int, inventory: Inventory, player: Player): AbstractContainerMenu =
        ContainerCompostBin(windowId, inventory, this)

    object ServerTicker : BlockEntityTicker<TileEntityCompostBin> {
        override fun m_155252_(world: Level, pos: BlockPos, state: BlockState, entity: TileEntityCompostBin) {
            // Every 20 ticks of game time, sends a block update to clients so they get fresh
            // progress for the menu's bar.
            if (world.m_46467_() % 20 == 0L) world.m_7260_(pos, state, state, Block.UPDATE_CLIENTS)
            val compost = (state.m_60734_() as BlockCompostBin).compost.m_5456_()
            // When all slots are empty or already compost, the timer resets, so a new batch always
            // waits the full COMPOST_TIME.
            if ((0 until entity.container.containerSize).all { entity.container.getItem(it).let { s -> s.m_41619_() || s.m_41720_() == compost } }) {
                entity.progress = 0
                return
            }
            // Because this is a pre-increment, the 1200th counting tick is the one that converts.
            if (++entity.progress < COMPOST_TIME) return
            entity.progress = 0
            entity.compost()
            // Marks the entity changed so the converted slots are saved.
            entity.m_6596_()
        }
    }

    companion object {
        private const val KEY_PROGRESS = "progress"
        const val COMPOST_TIME = 1200
    }
}
