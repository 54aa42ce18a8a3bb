package com.teltavel.rsmc.skill.slayer

/** A slayer task given to an entity, by the task's name, with the kills still to make. */
class SlayerAssignment(val taskName: String, var remaining: Int) {
    /**
     * Looked up by name on each read, so a task missing from SlayerTasks gives null.
     */
    val slayerTask: SlayerTask? get() = SlayerTasks[taskName]

    /** The points for finishing. */
    val rewardPoints: Int get() = slayerTask?.rating?.first ?: 0
}
