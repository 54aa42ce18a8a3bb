/*
 * Holds a box as three closed double ranges and tests points against it, with both ends inclusive.
 */
package com.teltavel.rsmc.plugins.json.common

import net.minecraft.world.phys.Vec3

class Region(
    val x: ClosedFloatingPointRange<Double>,
    val y: ClosedFloatingPointRange<Double>,
    val z: ClosedFloatingPointRange<Double>
) {
    /**
     * Each size extends from its minimum, so minX 2.0 with sizeX 3.0 gives 2.0..5.0; a negative
     * size makes an empty range.
     */
    constructor(
        minX: Double,
        minY: Double,
        minZ: Double,
        sizeX: Double = 0.0,
        sizeY: Double = 0.0,
        sizeZ: Double = 0.0
    ) : this(minX..minX + sizeX, minY..minY + sizeY, minZ..minZ + sizeZ)

    class Def(
        val x: DoubleArray,
        val y: DoubleArray,
        val z: DoubleArray
    ) {
        // Range from the smaller to the larger of the first two values
        private fun DoubleArray.getRectified(): ClosedFloatingPointRange<Double>     =             sorted().let{ a -> a[0] .. (a.getOrNull(1) ?: a[0])}

        // Because of sorting, [5.0, 1.0] gives 1.0..5.0, while [4.0, 1.0, 9.0] keeps only
        // 1.0..4.0.
        fun get(): Region {
            return Region(x.getRectified(), y.getRectified(), z.getRectified())
        }
    }

    fun contains(posX: Double, posY: Double, posZ: Double): Boolean {
        return x.contains(posX) && y.contains(posY) && z.contains(posZ)
    }

    fun contains(vec: Vec3): Boolean {
        return contains(vec.f_82479_, vec.f_82480_, vec.f_82481_)
    }
}
