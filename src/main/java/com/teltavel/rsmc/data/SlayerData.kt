package com.teltavel.rsmc.data

import com.teltavel.rsmc.skill.slayer.SlayerAssignment
import com.teltavel.rsmc.skill.slayer.TrackedSlayerAssignment
import net.minecraft.nbt.CompoundTag

/** The entity's slayer assignment and whether its panel is pinned to the HUD. */
class SlayerData {
    var currentAssignment: SlayerAssignment? = null

    var pinned = false

    val pinnedAssignment: TrackedSlayerAssignment? get() = if (pinned) TrackedSlayerAssignment(currentAssignment) else null

    fun writeToNBT(tag: CompoundTag) {
        currentAssignment?.let {
            tag.putString("task", it.taskName)
            tag.putInt("remaining", it.remaining)
        }
        tag.putBoolean("pinned", pinned)
    }

    fun readFromNBT(tag: CompoundTag) {
        currentAssignment = if (tag.contains("task")) SlayerAssignment(tag.getString("task"), tag.getInt("remaining")) else null
        pinned = tag.getBoolean("pinned")
    }
}
