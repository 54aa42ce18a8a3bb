package com.teltavel.rsmc.scripts

import net.minecraft.core.BlockPos
import net.minecraft.world.phys.Vec3

/** A position handed to scripts as plain numbers. */
class SimplePos(val x: Double, val y: Double, val z: Double) {
    /**
     * Block coordinates become whole numbers, the block's corner rather than its centre.
     */
    constructor(pos: BlockPos) : this(pos.x.toDouble(), pos.y.toDouble(), pos.z.toDouble())
    constructor(vec: Vec3) : this(vec.x, vec.y, vec.z)
}
