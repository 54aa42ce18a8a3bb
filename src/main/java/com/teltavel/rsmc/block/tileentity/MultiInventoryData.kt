package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.container.inventory.read
import com.teltavel.rsmc.container.inventory.write
import kotlin.math.min
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.SimpleContainer

/** One player's own slots and crafting progress at a shared table. */
abstract class MultiInventoryData(size: Int) {
    val container = SimpleContainer(size)

    var progress = 0f

    /** The required progress the server's copy sent, for the client's copy, which looks up no recipe. */
    private var sentRequiredProgress = 0f

    abstract fun getRequiredProgress(): Float

    fun resetProgress() {
        progress = 0f
    }

    /** Progress as a fraction of the required progress, 0 when nothing is being made. */
    fun getProgressPercent(): Float {
        // A required value of 0 or less falls back to the one read from NBT. For example, progress
        // 30 with required 120 gives 0.25, and progress past the required value is capped at 1.
        val required = getRequiredProgress().takeIf { it > 0f } ?: sentRequiredProgress
        return if (required <= 0f) 0f else min(progress / required, 1f)
    }

    open fun write(nbt: CompoundTag) {
        container.write(nbt)
        nbt.m_128350_(KEY_PROGRESS, progress)
        // The required value is saved alongside progress so that read can fill
        // sentRequiredProgress in the copy that looks up no recipe.
        nbt.m_128350_(KEY_REQUIRED, getRequiredProgress())
    }

    open fun read(nbt: CompoundTag) {
        container.read(nbt)
        progress = nbt.m_128457_(KEY_PROGRESS)
        sentRequiredProgress = nbt.m_128457_(KEY_REQUIRED)
    }

    companion object {
        private const val KEY_PROGRESS = "progress"
        private const val KEY_REQUIRED = "requiredProgress"
    }
}
