/*
 * Only the direction matters, because shoot normalizes the returned vector.
 */
package com.teltavel.rsmc.entity.aiming

import net.minecraft.world.entity.Entity
import net.minecraft.world.phys.Vec3

/** Where a shot goes. */
fun interface AimingStrategy {
    fun getHeading(projectile: Entity): Vec3
}
