/*
 * Holds at most one assignment and saves it as two tag keys; reading a tag without a "task" key
 * clears the assignment.
 */
package com.teltavel.rsmc.data

import com.teltavel.rsmc.skill.slayer.SlayerAssignment
import com.teltavel.rsmc.skill.slayer.TrackedSlayerAssignment
import net.minecraft.nbt.CompoundTag

/** The entity's slayer assignment; its panel shows in the HUD while there is one. */
class SlayerData {
    var currentAssignment: SlayerAssignment? = null

    /**
     * A new TrackedSlayerAssignment is built on every read, and it is null while there is no
     * assignment.
     */
    val pinnedAssignment: TrackedSlayerAssignment? get() = currentAssignment?.let(::TrackedSlayerAssignment)

    fun writeToNBT(tag: CompoundTag) {
        // With no assignment nothing is written, so the next read sees no "task" key.
        currentAssignment?.let {
            tag.putString("task", it.taskName)
            tag.putInt("remaining", it.remaining)
        }
    }

    fun readFromNBT(tag: CompoundTag) {
        currentAssignment = if (tag.contains("task")) SlayerAssignment(tag.getString("task"), tag.getInt("remaining")) else null
    }
}
