package com.teltavel.rsmc.entity.aiming

import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.Mob
import net.minecraft.world.phys.Vec3

/** Fires at the mob's target, aiming higher the further it is; without one, where the mob looks. */
class TargetedProjectileHeading(private val mob: Mob) : AimingStrategy {
    override fun getHeading(projectile: Entity): Vec3 {
        val target = mob.target ?: return mob.m_20154_()
        val dx = target.m_20185_() - projectile.m_20185_()
        val dz = target.m_20189_() - projectile.m_20189_()
        // This aims at one third of the target's height above its feet.
        val dy = target.m_20186_() + target.m_20206_() / 3.0 - projectile.m_20186_()
        val distance = Math.sqrt(dx * dx + dz * dz)
        // The lift is 0.2 per block of horizontal distance, e.g. 10 blocks away adds 2 to dy.
        return Vec3(dx, dy + distance * 0.2, dz)
    }
}
