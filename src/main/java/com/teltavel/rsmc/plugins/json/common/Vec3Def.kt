/*
 * Converts a plain x, y, z triple to and from Vec3, reading f_82479_, f_82480_ and f_82481_ as x,
 * y and z.
 */
package com.teltavel.rsmc.plugins.json.common

import net.minecraft.world.phys.Vec3

class Vec3Def(
    val x: Double,
    val y: Double,
    val z: Double
) {
    fun get(): Vec3 {
        return Vec3(x, y, z)
    }

    companion object {
        fun from(vec: Vec3): Vec3Def {
            return Vec3Def(vec.f_82479_, vec.f_82480_, vec.f_82481_)
        }
    }
}
