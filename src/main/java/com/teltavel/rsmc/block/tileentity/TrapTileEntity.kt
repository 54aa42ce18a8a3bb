/*
 * Gives hunter traps a saved owner UUID and a shared server ticker. Each tick, the ticker asks
 * isSet. If the trap is set and a one-in-CATCH_CHANCE roll succeeds, it finds a drop table for the
 * trap type and position, rolls drops with the owner as context, and adds them to the owner's
 * inventory. A missing table or an owner who is not in the level ends the tick with no catch.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.droptable.DropPicker
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.picker.SubTable
import com.teltavel.rsmc.skill.hunter.HunterTrapType
import com.teltavel.rsmc.skill.hunter.HunterTraps
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import java.util.UUID
import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityTicker
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockState

/** A hunter trap placed by a player, who is told when the trap breaks. */
abstract class TrapTileEntity(type: BlockEntityType<*>, pos: BlockPos, state: BlockState) : BlockEntity(type, pos, state) {
    /**
     * Picks which hunter tables HunterTraps.findMatchingTable may match.
     */
    abstract val trapType: HunterTrapType

    /**
     * Null until it is set. While it is null, the ticker never gives a catch.
     */
    var ownerUUID: UUID? = null

    override fun m_183515_(nbt: CompoundTag) {
        // Written only when it is set, and load reads a missing key back as null.
        ownerUUID?.let { nbt.m_128362_(KEY_OWNER, it) }
    }

    override fun m_142466_(nbt: CompoundTag) {
        super.m_142466_(nbt)
        ownerUUID = if (nbt.m_128403_(KEY_OWNER)) nbt.m_128342_(KEY_OWNER) else null
    }

    /** Checks every tick that the trap is still set where it stands. */
    interface ServerTicker<T : TrapTileEntity> : BlockEntityTicker<T> {
        /**
         * Called by subclasses when the trap is no longer valid.
         */
        fun destroyTrap(world: Level, blockPos: BlockPos, state: BlockState)

        fun checkSetup(world: Level, blockPos: BlockPos, state: BlockState): Boolean

        /**
         * Runs first on every tick, and returning false skips the catch roll.
         */
        fun isSet(world: Level, pos: BlockPos, state: BlockState, entity: T): Boolean

        override fun tick(world: Level, pos: BlockPos, state: BlockState, entity: T) {
            // nextInt(1200) is 0 one time in 1200, which is about once a minute at 20 ticks a
            // second while the trap is set.
            if (!isSet(world, pos, state, entity) || world.f_46441_.nextInt(CATCH_CHANCE) != 0) return
            val table = HunterTraps.findMatchingTable(entity.trapType, world, pos) ?: return
            val owner = entity.ownerUUID?.let { world.m_46003_(it) } ?: return
            // Uses the owner in both context roles and the level's random source.
            val caught = DropTables.getDrops(DropTableContext.create(owner, owner, world.f_46441_, 0f), listOf(DropPicker(SubTable(table))))
            val inventory = PlayerInventoryManager(owner)
            // Items go through PlayerInventoryManager rather than the bare inventory.
            caught.forEach { inventory.addItem(it) }
        }
    }

    companion object {
        private const val KEY_OWNER = "ownerUUID"
        const val CATCH_CHANCE = 1200
    }
}
