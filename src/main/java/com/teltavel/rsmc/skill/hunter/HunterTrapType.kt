package com.teltavel.rsmc.skill.hunter

/** The kinds of hunter trap. */
enum class HunterTrapType {
    /**
     * Trap defs name these ignoring case, so renaming one breaks those defs.
     */
    DEADFALL,
    BIRD_SNARE,
}
