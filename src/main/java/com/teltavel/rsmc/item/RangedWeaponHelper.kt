/*
 * Runs the shared steps for firing a ranged weapon and for spending its ammo. useAttack checks the
 * equipment requirements, then the weapon's own check, then an attack cooldown. If all pass, it
 * spawns a projectile on the server and plays a sound on both sides. Weapons can use
 * createProjectileEntity to build the projectile they hand back to useAttack. onPlayerUse is a
 * separate step that records the use and may take one ammo item from the player.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.data.useCooldown
import com.teltavel.rsmc.entity.aiming.AimingStrategy
import com.teltavel.rsmc.entity.projectile.EntityProjectile
import com.teltavel.rsmc.skill.combat.AttackInstance
import com.teltavel.rsmc.skill.combat.getEquipmentDetails
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.world.component1
import com.teltavel.rsmc.world.component2
import com.teltavel.rsmc.world.component3

import net.minecraft.sounds.SoundEvents
import net.minecraft.sounds.SoundSource
import net.minecraft.stats.Stats
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

object RangedWeaponHelper {
    fun useAttack(stack: ItemStack, entity: LivingEntity, world: Level, heading: AimingStrategy): Boolean {
        // A stack whose item is not a RangedWeapon returns false at once, so no cooldown, sound or
        // projectile follows.
        val weapon = stack.m_41720_() as? RangedWeapon ?: return false

        val equipmentDetails = stack.getEquipmentDetails()

        // If there are no equipment details or requirements, the check is skipped. Only a failed
        // checkAndNotify stops the shot.
        val equipRequirements = equipmentDetails?.getEquipRequirements(stack)
        if (equipRequirements != null) {
            if (!equipRequirements.checkAndNotify(entity)) {
                return false
            }
        }

        if (!weapon.canUseWeapon(stack, world, entity)) {
            return false
        }

        // The weapon's base attack time is passed through the entity's current fighting style, so
        // the same weapon can have a different delay for each style.
        val delay = entity.getRsmc().equipment.fightingStyle.getAttackTime(weapon.getAttackTime(stack))

        // The cooldown is reached only after both checks pass. A true result means the last attack
        // is still within the delay, so the call fails without firing.
        if (entity.useCooldown("lastAttack", delay)) {
            return false
        }

        // The projectile is spawned only on the server side, but the sound below is played on both
        // sides.
        if (!world.f_46443_) {
            val projectile = weapon.createProjectile(world, entity)
            if (projectile != null) {
                projectile.shoot(
                    entity,
                    heading,
                    weapon.getVelocity(),
                    0.1f
                )
                world.m_7967_(projectile)
            }
        }

        val (x, y, z) = entity.m_20182_()

        // Non-player entities pass null as the player. Pitch is 1/(r*0.4+1.2)+0.5 for a random r
        // in [0,1): r=0 gives about 1.33, and r near 1 gives 1.125.
        world.m_6263_(
            entity as? Player, x, y, z,
            SoundEvents.f_11687_, SoundSource.PLAYERS, 1f,
            1 / (entity.m_21187_().nextFloat() * 0.4f + 1.2F) + 0.5f
        )

        return true
    }

    fun onPlayerUse(item: Item, ammo: ItemStack, player: Player, world: Level) {
        // The use statistic is awarded before any early return, so creative and client-side uses
        // still count.
        player.m_36246_(Stats.f_12982_.m_12902_(item))

        // Creative mode players keep their ammo
        if (player.m_7500_()) {
            return
        }

        if (world.f_46443_) {
            return
        }

        // 50% chance for recovering same ammo
        if (world.f_46441_.nextDouble() < 0.5) {
            return
        }

        // Removes one item of the same type as ammo from the inventory. The passed ammo stack is
        // shrunk by one only when something was actually removed.
        val consumed = PlayerInventoryManager(player)
            .consumeItem(1) { it.m_41720_() == ammo.m_41720_() }

        if (consumed > 0) {
            ammo.m_41764_(ammo.m_41613_() - 1)
        }
    }

    fun createProjectileEntity(
        projectileType: EntityType<EntityProjectile>,
        level: Level,
        entity: LivingEntity,
        color: Int,
        includeAmmo: Boolean
    ): EntityProjectile? {
        // If the entity type cannot create an instance, the method falls through and returns null.
        val projectile = projectileType.m_20615_(level)

        if (projectile != null) {
            val (x, y, z) = entity.m_20182_()
            // The projectile starts at the shooter's eye height rather than at its feet.
            projectile.m_20343_(x, y + entity.m_20192_(), z)
            projectile.m_5602_(entity)
            projectile.setColor(color)
            // The shooter becomes the owner, and the attack instance is built from the shooter
            // with includeAmmo passed through unchanged.
            projectile.setAttackInstance(AttackInstance(entity, includeAmmo))
            return projectile
        }

        return null
    }
}
