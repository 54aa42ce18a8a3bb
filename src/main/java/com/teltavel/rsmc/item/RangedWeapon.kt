package com.teltavel.rsmc.item

import com.teltavel.rsmc.entity.projectile.EntityProjectile
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

/**
 * A weapon that fires projectiles through RangedWeaponHelper.
 */
interface RangedWeapon : RightClickAttackProvider {
    /** Whether [entity] can fire this weapon now (for a launcher: it has matching ammo). */
    fun canUseWeapon(stack: ItemStack, world: Level, entity: LivingEntity): Boolean

    /** The projectile to fire, with its ammo taken; null when there is none. */
    fun createProjectile(world: Level, entity: LivingEntity): EntityProjectile?

    fun getVelocity(): Float
}
