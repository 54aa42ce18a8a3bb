package com.teltavel.rsmc.util

import kotlin.math.floor
import kotlin.math.round

object NumberUtils {
    /** Rounds to a multiple of step; the result is rounded to 10 places so 0.1 steps print cleanly. */
    fun roundToNearest(value: Double, step: Double): Double = clean(round(value / step) * step)

    /**
     * The 1e-9 nudge keeps 0.3 / 0.1, which is 2.9999999999999996 as a double, flooring to 3
     * rather than 2.
     */
    fun floorToNearest(value: Double, step: Double): Double = clean(floor(value / step + 1e-9) * step)

    private fun clean(value: Double) = round(value * 1e10) / 1e10
}
