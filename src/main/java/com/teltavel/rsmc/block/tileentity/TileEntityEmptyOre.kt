/*
 * Remembers which ore state a mined spot should become again and how many ticks are left. The
 * server ticker counts down only while an ore is set and places it back with UPDATE_ALL at zero.
 * Both values are saved to NBT so the wait survives a reload.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.NbtUtils
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityTicker
import net.minecraft.world.level.block.state.BlockState

/** A mined ore. */
class TileEntityEmptyOre(pos: BlockPos, state: BlockState) : BlockEntity(BlockEntityLibrary.tile_entity_empty_ore.get(), pos, state) {
    /**
     * Stays null until setOre is called, and the ticker does nothing while it is null.
     */
    var ore: BlockState? = null
    var remainingTime = 0

    /**
     * For example, a time of 100 brings the ore back on the 100th tick after this call, and a time
     * of 0 or less brings it back on the next tick.
     */
    fun setOre(ore: BlockState, time: Int) {
        this.ore = ore
        remainingTime = time
        m_6596_()
    }

    override fun m_183515_(nbt: CompoundTag) {
        ore?.let { nbt.m_128365_(KEY_ORE, NbtUtils.m_129202_(it)) }
        nbt.m_128405_(KEY_TIME, remainingTime)
    }

    override fun m_142466_(nbt: CompoundTag) {
        super.m_142466_(nbt)
        // A missing ore key loads as null, which stops the countdown.
        ore = if (nbt.m_128441_(KEY_ORE)) NbtUtils.m_129241_(nbt.m_128469_(KEY_ORE)) else null
        remainingTime = nbt.m_128451_(KEY_TIME)
    }

    object ServerTicker : BlockEntityTicker<TileEntityEmptyOre> {
        override fun m_155252_(world: Level, pos: BlockPos, state: BlockState, entity: TileEntityEmptyOre) {
            val ore = entity.ore ?: return
            // Counts down before checking, so the tick that reaches 0 is the one that places the
            // ore.
            if (--entity.remainingTime > 0) return
            world.m_7731_(pos, ore, Block.UPDATE_ALL)
        }
    }

    companion object {
        private const val KEY_ORE = "ore"
        private const val KEY_TIME = "remainingTime"
    }
}
