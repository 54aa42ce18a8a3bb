/*
 * Block entity for a timed fire. startBurning sets the burn time, and the server ticker counts it
 * down by one each tick and syncs the entity to clients every 20 ticks. When the count reaches
 * zero, the block is replaced and one item goes to the owner's inventory or is dropped in the
 * world. The client ticker uses the synced remaining/default ratio to choose particle types, so
 * the fire's look changes as it burns down. Saving and loading keep both times and the owner UUID,
 * and the same tag carries the client sync.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import java.util.UUID
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import net.minecraft.core.BlockPos
import net.minecraft.core.particles.ParticleOptions
import net.minecraft.core.particles.ParticleTypes
import net.minecraft.core.particles.SimpleParticleType
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.Connection
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.item.Items
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityTicker
import net.minecraft.world.level.block.state.BlockState

class TileEntityFire(pos : BlockPos, state : BlockState) : BlockEntity(BlockEntityLibrary.tile_entity_fire.get(), pos, state) {

    companion object {
        private const val KEY_DEFAULT_TIME = "defaultTime"
        private const val KEY_BURN_TIME = "burnTime"
        private const val KEY_PLAYER_UUID = "ownerUUID"
    }

    var ownerUUID : UUID? = null

    /**
     * Counts down from defaultBurnTime; only startBurning, loading and the server ticker change
     * it.
     */
    var remainingBurnTime = 0; private set
    var defaultBurnTime = 0; private set

    /**
     * Must be called before ticking starts; a value of 0 or less ends the fire on the first server
     * tick, because the decrement makes it negative before the check.
     */
    fun startBurning(burnTime : Int) {
        defaultBurnTime = burnTime
        remainingBurnTime = burnTime
    }

    fun setOwner(owner : LivingEntity) {
        ownerUUID = owner.m_142081_()
    }

    /**
     * A null owner is written as the text "null", since Kotlin's toString on a null reference
     * gives that string.
     */
    override fun m_183515_(nbt: CompoundTag) {
        nbt.m_128405_(KEY_DEFAULT_TIME, defaultBurnTime)
        nbt.m_128405_(KEY_BURN_TIME, remainingBurnTime)
        nbt.m_128359_(KEY_PLAYER_UUID, ownerUUID.toString())
    }

    override fun m_142466_(nbt: CompoundTag) {
        super.m_142466_(nbt)
        defaultBurnTime = nbt.m_128451_(KEY_DEFAULT_TIME)
        remainingBurnTime = nbt.m_128451_(KEY_BURN_TIME)
        val ownerUUIDCandidate = nbt.m_128461_(KEY_PLAYER_UUID)

        // Skipping the "null" text leaves ownerUUID unchanged; any other text that is not a valid
        // UUID makes fromString throw.
        if ( ownerUUIDCandidate != "null" )
            ownerUUID = UUID.fromString(ownerUUIDCandidate)
    }

    // Client Owned
    object ClientTicker : BlockEntityTicker<TileEntityFire> {

        private const val particles = 3

        override fun m_155252_(world: Level, pos: BlockPos, state: BlockState, entity: TileEntityFire) {
            // Share of burn time left, capped at 1.0; for example 50 left of 200 gives 0.25, so
            // each of the three particles has a one-in-four chance of the first type and otherwise
            // uses the second.
            val fireChance = min(entity.remainingBurnTime.toDouble() / entity.defaultBurnTime,  1.0)
            repeat(particles) {
                val type : SimpleParticleType = if ( world.f_46441_.nextDouble() < fireChance ) ParticleTypes.f_123744_ else ParticleTypes.f_123762_
                particle(world, pos, type)
            }
        }

        private fun particle(world: Level, pos: BlockPos, type : ParticleOptions) {
            val distance = 0.25 * world.f_46441_.nextDouble()
            val angle = 2.0 * PI * world.f_46441_.nextDouble()

            val xOffset = distance * cos(angle)
            val zOffset = distance * sin(angle)
            // Height falls with the square of the distance: at the center it is 0.75 above the
            // block's base, and at the 0.25 edge it is 0.75 - 0.625 = 0.125, so the particles form
            // a mound around the block's center.
            val yOffset = 0.75 - distance * distance * 10

            world.m_7106_(type, pos.m_123341_() + 0.5 + xOffset, pos.m_123342_() + yOffset, pos.m_123343_() + 0.5 + zOffset, 0.0, 0.0, 0.0)
        }

    }

    // Server Owned
    object ServerTicker : BlockEntityTicker<TileEntityFire> {

        override fun m_155252_(world: Level, pos: BlockPos, state: BlockState, entity: TileEntityFire) {
            --entity.remainingBurnTime // Reduce burn time
            // This also triggers at 0, so a last sync goes out on the tick the fire ends.
            if (entity.remainingBurnTime % 20 == 0) { // Sync to client every second
                entity.m_6596_()
                world.m_7260_(pos, state, state, Block.UPDATE_CLIENTS)
            }

            if ( entity.remainingBurnTime > 0 ) return // Still burning

            // The block is replaced before the drop is handled; this entity object is still read
            // below for the owner UUID.
            world.m_7731_(pos, Blocks.f_50016_.m_49966_(), Block.UPDATE_CLIENTS) // Remove fire
            world.m_46747_(pos)

            // Add drop to player inventory if they're still on the server, otherwise spawn it
            val stack = stack(item = Items.f_42414_, size = 1)
            // The owner is looked up among the level's players by UUID; with no stored UUID or no
            // matching player, the item spawns one block above the fire at its integer corner
            // coordinates rather than its center.
            val player = entity.ownerUUID?.let { world.m_46003_(it) }
            if ( player != null )
                PlayerInventoryManager(player).addItem(stack)
            else
                world.m_7967_(ItemEntity(world, pos.m_123341_().toDouble(), pos.m_123342_() + 1.0, pos.m_123343_().toDouble(), stack))
        }
    }

    /**
     * The full saved NBT, owner included, serves as the update tag and is what the packet built
     * from this entity carries.
     */
    override fun m_5995_(): CompoundTag = serializeNBT()
    override fun m_183216_(): ClientboundBlockEntityDataPacket = ClientboundBlockEntityDataPacket.m_195640_(this)
    /**
     * The client applies the packet's tag when one is present, marks the entity changed and, if
     * the level is set, sends a block update whose old and new state are the same.
     */
    override fun onDataPacket(net: Connection, pkt: ClientboundBlockEntityDataPacket) {
        pkt.m_131708_()?.run { handleUpdateTag(this) }

        m_6596_()

        f_58857_?.run {
            m_7260_(m_58899_(), m_58900_(), m_58900_(), Block.UPDATE_CLIENTS)
        }
    }
}
