/*
 * Gives each projectile the shooter's m_20154_ vector, read again on every call rather than stored
 * once.
 */
package com.teltavel.rsmc.entity.aiming

import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.phys.Vec3

/** Fires where the shooter looks. */
class LookHeading(private val shooter: LivingEntity) : AimingStrategy {
    override fun getHeading(projectile: Entity): Vec3 = shooter.m_20154_()
}
