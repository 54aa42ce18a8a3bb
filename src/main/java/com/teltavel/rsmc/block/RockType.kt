package com.teltavel.rsmc.block

/** The rock an ore block is set in. */
enum class RockType {
    /**
     * This is the only rock type, so every BlockOre has STONE.
     */
    STONE,
}
