package com.teltavel.rsmc.library.kit.provider

/** A kit with a skill level and the experience that goes with it. */
interface LevelAndExpProvider {
    /**
     * Keep level and experience for the same skill requirement.
     */
    val level: Int
    val experience: Double
}
