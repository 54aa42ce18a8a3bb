/*
 * Keeps a farming patch's dead and diseased flags. Setting either flag marks the entity changed
 * and asks the level to send clients a block update, and the update tag carries both flags so the
 * client can redraw the tint. Both flags are saved to and loaded from NBT.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.BlockState

/** A farming patch's health, which its tint shows: a change is sent to the client with a block update. */
class TileEntityFarming(pos: BlockPos, state: BlockState) : BlockEntity(BlockEntityLibrary.tile_entity_farming.get(), pos, state) {
    var isDead = false
        set(value) { field = value; changed() }

    var isDiseased = false
        set(value) { field = value; changed() }

    /**
     * This runs on every set, including the sets made while loading NBT.
     */
    private fun changed() {
        m_6596_()
        // The level can be null, for example while load sets the flags before the entity is
        // placed, and then the update is skipped.
        f_58857_?.m_7260_(f_58858_, m_58900_(), m_58900_(), Block.UPDATE_CLIENTS)
    }

    override fun m_183515_(nbt: CompoundTag) {
        nbt.m_128379_(KEY_DEAD, isDead)
        nbt.m_128379_(KEY_DISEASED, isDiseased)
    }

    override fun m_142466_(nbt: CompoundTag) {
        super.m_142466_(nbt)
        // These assignments go through the setters, so loading also calls changed.
        isDead = nbt.m_128471_(KEY_DEAD)
        isDiseased = nbt.m_128471_(KEY_DISEASED)
    }

    /**
     * The update tag is the full serialized entity, so the client gets both flags.
     */
    override fun m_5995_(): CompoundTag = serializeNBT()
    override fun m_183216_(): ClientboundBlockEntityDataPacket = ClientboundBlockEntityDataPacket.m_195640_(this)

    companion object {
        private const val KEY_DEAD = "dead"
        private const val KEY_DISEASED = "diseased"
    }
}
