/*
 * Holds a region, a position and an optional facing. Def resolves each part from its definition
 * through get, and leaves facing null when no facing is defined.
 */
package com.teltavel.rsmc.plugins.builtin.barrows

import com.teltavel.rsmc.plugins.json.common.Region
import com.teltavel.rsmc.plugins.json.common.Vec2Def
import com.teltavel.rsmc.plugins.json.common.Vec3Def
import net.minecraft.world.phys.Vec2
import net.minecraft.world.phys.Vec3

class RegionAndPosition(
    val region: Region,
    val position: Vec3,
    val facing: Vec2?
) {
    class Def(
        val region: Region.Def,
        val position: Vec3Def,
        val facing: Vec2Def?
    ) {
        fun get() = RegionAndPosition(region.get(), position.get(), facing?.get())
    }
}
