package com.teltavel.rsmc.block.behavior

/**
 * Holds a particle hook for each wood block form. The sapling uses the leaves hook unless it is
 * given its own.
 */
data class WoodParticles(val log: BlockAnimateTick, val leaves: BlockAnimateTick, val planks: BlockAnimateTick, val sapling: BlockAnimateTick = leaves) {
    companion object {
        /**
         * All four forms do nothing here, because the sapling inherits the empty leaves hook.
         */
        val empty = WoodParticles(
            BlockAnimateTick.empty,
            BlockAnimateTick.empty,
            BlockAnimateTick.empty,
        )
    }
}
