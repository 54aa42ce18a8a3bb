/*
 * Holds how a spell's projectile flies; Def fills any missing field with a default.
 */
package com.teltavel.rsmc.magic.spell

/** How a spell's projectile flies. */
class SpellProjectileData(
    val velocity: Double,
    val projectileSpacing: Int,
    val maxAge: Int,
    val isFriendly: Boolean,
) {
    class Def(val velocity: Double?, val projectileSpacing: Int?, val maxAge: Int?, val isFriendly: Boolean?) {
        /**
         * The defaults are velocity 0.5, spacing 10, maxAge 200 and not friendly.
         */
        fun get() = SpellProjectileData(velocity ?: 0.5, projectileSpacing ?: 10, maxAge ?: 200, isFriendly ?: false)
    }
}
