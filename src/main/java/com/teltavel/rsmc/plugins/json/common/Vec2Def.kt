/*
 * A JSON holder for two floats, which get() turns into a Minecraft Vec2.
 */
package com.teltavel.rsmc.plugins.json.common

import net.minecraft.world.phys.Vec2

class Vec2Def(
    val x: Float,
    val y: Float
) {
    fun get() = Vec2(x, y)
}
