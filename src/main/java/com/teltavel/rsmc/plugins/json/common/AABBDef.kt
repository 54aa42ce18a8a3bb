/*
 * Builds an AABB between two points; a missing max gives a zero-size box at min.
 */
package com.teltavel.rsmc.plugins.json.common

import net.minecraft.world.phys.AABB

class AABBDef(
    val min: Vec3Def,
    val max: Vec3Def?
) {
    fun get(): AABB {
        val min = min.get()
        return AABB(min, max?.get() ?: min)
    }
}
