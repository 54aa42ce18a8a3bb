/*
 * Base block entity that keeps a separate data object of type D for each UUID, created on demand
 * by the getData factory. Saving writes every entry into one list tag as a compound that carries
 * its UUID. Loading rebuilds each entry from a fresh factory object filled by its read method. The
 * same full NBT is used as the client update tag and is applied back through deserializeNBT, so
 * the client receives the server's entries. Subclasses supply updateInstance to change one entry.
 */
package com.teltavel.rsmc.block.tileentity

import java.util.UUID
import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.ListTag
import net.minecraft.nbt.Tag
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockState

abstract class TileEntityMultiInventory<D : MultiInventoryData>(
    type: BlockEntityType<*>,
    pos: BlockPos,
    state: BlockState,
    private val getData : () -> D
) : BlockEntity(type, pos, state) {

    companion object {
        private const val KEY_INSTANCE_DATA = "instanceData"
        private const val KEY_UUID = "uuid"
    }

    /**
     * Only grows: entries are added by getInstanceData and by loading, and nothing here removes
     * them.
     */
    val instanceData = hashMapOf<UUID, D>()

    final override fun m_183515_(compound: CompoundTag) {
        val list = ListTag()

        this.instanceData.forEach { (uuid, data) ->
            val nbt = CompoundTag()
            nbt.m_128359_(KEY_UUID, uuid.toString())
            data.write(nbt)

            list.add(nbt)
        }

        compound.m_128365_(KEY_INSTANCE_DATA, list)
    }

    /**
     * Entries from the tag overwrite ones with the same UUID; UUIDs already in the map but absent
     * from the tag are kept, since the map is not cleared.
     */
    final override fun m_142466_(compound: CompoundTag) {
        super.m_142466_(compound)

        val list = compound.m_128437_(KEY_INSTANCE_DATA, Tag.TAG_COMPOUND.toInt())
        list.forEach {
            val nbt = it as CompoundTag
            // A stored UUID text that is not valid makes fromString throw, which stops the rest of
            // the load.
            val uuid = UUID.fromString(nbt.m_128461_(KEY_UUID))
            val data = getData()
            data.read(nbt)

            instanceData[uuid] = data
        }
    }

    abstract fun updateInstance(data : D, world: Level, player: Player, amount: Int): Boolean

    fun getProgressFloat(uuid: UUID): Float {
        return getInstanceData(uuid).getProgressPercent()
    }

    fun getInventory(uuid: UUID): Container {
        return getInstanceData(uuid).container
    }

    /**
     * Looking up an unknown UUID, including through getProgressFloat or getInventory, inserts a
     * new default entry, which is then saved along with the rest.
     */
    fun getInstanceData(uuid : UUID): D =
        instanceData.getOrPut(uuid ) { getData() }

    final override fun m_5995_(): CompoundTag {
        return serializeNBT()
    }

    final override fun handleUpdateTag(tag: CompoundTag) {
        deserializeNBT(tag)
    }

    override fun m_183216_(): ClientboundBlockEntityDataPacket = ClientboundBlockEntityDataPacket.m_195640_(this)
}
