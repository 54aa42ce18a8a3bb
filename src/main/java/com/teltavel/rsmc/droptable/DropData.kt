package com.teltavel.rsmc.droptable

import java.util.Random

/**
 * How a drop rolls: a count from min to max; announce posts it to the drops webhook; a preRoll
 * drop rolls on its own before the weighted pick; groom marks drops the wealth charm may strip.
 * rare, unique and weightedOnly are markers the definitions carry.
 */
data class DropData(
    val min: Int = 1,
    val max: Int = min,
    val announce: Boolean = false,
    val rare: Boolean = false,
    val unique: Boolean = false,
    val weightedOnly: Boolean = false,
    val preRoll: Boolean = false,
    val groom: Boolean = false,
) {
    /**
     * When max is at or below min, the count is always min; otherwise both ends are included, e.g.
     * min 2 and max 5 draw nextInt(4) for a count of 2..5.
     */
    fun randomCount(random: Random): Int = if (max <= min) min else min + random.nextInt(max - min + 1)
}
