/*
 * Herb burner block entity that holds at most one herb and counts down a burn time. The expected
 * order is addHerb, then light. removeHerb is refused while burning, and the server ticker clears
 * the herb itself once the count reaches zero. The herb, remaining time and maximum time are saved
 * to NBT, and that same tag is what travels to clients in update tags and packets. The client
 * ticker reads the synced times and emits flame or smoke particles, with flame growing rarer as
 * the burn runs down.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.HerbItemKit
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import net.minecraft.core.BlockPos
import net.minecraft.core.particles.ParticleOptions
import net.minecraft.core.particles.ParticleTypes
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.Connection
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityTicker
import net.minecraft.world.level.block.state.BlockState
import kotlin.math.min

class TileEntityBurner(
    pos: BlockPos, state: BlockState
) : BlockEntity(BlockEntityLibrary.tile_entity_burner.get(), pos, state) {

    companion object {
        private const val KEY_BURN_TIME = "remainingBurnTime"
        private const val KEY_MAX_TIME = "maxBurnTime"
        private const val KEY_HERB = "herb"
    }

    var herb: HerbItemKit? = null
        private set

    var remainingBurnTime = 0
        private set

    var maxBurnTime = 0
        private set

    val isBurning get() = remainingBurnTime > 0


    /**
     * Returns false without changing anything when a herb is already loaded, so a loaded herb is
     * never overwritten.
     */
    fun addHerb(herbItemKit: HerbItemKit): Boolean {
        if (herb != null) return false
        herb = herbItemKit
        setChanged()
        // Pushes the new herb to clients so they see the change straight away.
        level?.sendBlockUpdated(blockPos, blockState, blockState, Block.UPDATE_CLIENTS)
        return true
    }

    fun removeHerb(): HerbItemKit? {
        // A burning herb cannot be taken back, and an empty burner gives null in both cases.
        if (isBurning) return null
        val removed = herb ?: return null
        herb = null
        setChanged()
        level?.sendBlockUpdated(blockPos, blockState, blockState, Block.UPDATE_CLIENTS)
        return removed
    }

    /**
     * Both values start equal, so the client's remaining fraction begins at 1.0 and falls toward
     * 0.
     */
    fun light(maxBurnTime: Int) {
        this.maxBurnTime = maxBurnTime
        this.remainingBurnTime = maxBurnTime
    }

    override fun saveAdditional(nbt: CompoundTag) {
        nbt.putInt(KEY_MAX_TIME, maxBurnTime)
        nbt.putInt(KEY_BURN_TIME, remainingBurnTime)
        herb?.let { herb ->
            nbt.putString(KEY_HERB, herb.materialName)
        }
    }

    /**
     * The herb is whatever ItemLibrary.Herb returns for the stored material name, so an unsaved
     * herb reads back as that lookup's result.
     */
    override fun load(nbt: CompoundTag) {
        super.load(nbt)

        maxBurnTime = nbt.getInt(KEY_MAX_TIME)
        remainingBurnTime = nbt.getInt(KEY_BURN_TIME)

        val herbName = nbt.getString(KEY_HERB)
        herb = ItemLibrary.Herb[herbName]
    }


    /**
     * The full serialized tag is sent, so clients receive the same fields that saveAdditional
     * writes.
     */
    override fun getUpdateTag(): CompoundTag {
        return this.serializeNBT()
    }

    override fun handleUpdateTag(tag: CompoundTag) {
        deserializeNBT(tag)
    }

    override fun getUpdatePacket(): ClientboundBlockEntityDataPacket {
        return ClientboundBlockEntityDataPacket.create(this) { updateTag }
    }

    /**
     * Loads the received state, then requests a block update so the client redraws with the new
     * herb and times.
     */
    override fun onDataPacket(net: Connection, pkt: ClientboundBlockEntityDataPacket) {
        pkt.tag?.let {
            load(it)
        }
        setChanged()
        level?.sendBlockUpdated(blockPos, blockState, blockState, Block.UPDATE_CLIENTS)
    }

    object ServerTicker : BlockEntityTicker<TileEntityBurner> {
        override fun tick(
            world: Level, pos: BlockPos, state: BlockState, entity: TileEntityBurner
        ) {
            if (!entity.isBurning) return

            // With maxBurnTime 100, the sync below fires at 80, 60, 40, 20 and 0, which is once a
            // second at 20 ticks per second.
            entity.remainingBurnTime--
            // Tell the world we were modified every now and again
            if (entity.remainingBurnTime % 20 == 0) {
                entity.setChanged()
                world.sendBlockUpdated(pos, state, state, Block.UPDATE_CLIENTS)
            }

            // At zero both branches run, so the final tick sends two updates, the second one with
            // the herb cleared.
            if (entity.remainingBurnTime <= 0) {
                entity.herb = null
                entity.setChanged()
                world.sendBlockUpdated(pos, state, state, Block.UPDATE_CLIENTS)
            }
        }
    }

    object ClientTicker : BlockEntityTicker<TileEntityBurner> {
        private const val NUM_PARTICLES = 1

        override fun tick(
            world: Level, pos: BlockPos, state: BlockState, entity: TileEntityBurner
        ) {
            // Skips about half of all ticks, which halves the particle rate.
            if (world.random.nextBoolean()) return

            if (!entity.isBurning) return

            // % of remaining burn time
            val fireChance = min(entity.remainingBurnTime.toDouble() / entity.maxBurnTime, 1.0)

            for (i in 0 until NUM_PARTICLES) {

                particle(
                    world, pos, if (world.random.nextDouble() < fireChance) {
                        ParticleTypes.FLAME
                    } else {
                        ParticleTypes.SMOKE
                    }
                )

            }

        }

        private fun particle(world: Level, pos: BlockPos, type: ParticleOptions) {
            // A random value in [0, 6) shifted by 3 and divided by 16 keeps particles within 3/16
            // of the block centre on each horizontal axis.
            val xOffset = (world.random.nextDouble() * 6 - 3) / 16.0 + 0.5
            val zOffset = (world.random.nextDouble() * 6 - 3) / 16.0 + 0.5

            // Particles appear between 2/16 and 3/16 of a block above the block's base.
            val yOffset = (world.random.nextDouble() + 2) / 16
            world.addParticle(
                type, pos.x + xOffset, pos.y + yOffset, pos.z + zOffset, 0.0, 0.0, 0.0
            )
        }
    }

}
