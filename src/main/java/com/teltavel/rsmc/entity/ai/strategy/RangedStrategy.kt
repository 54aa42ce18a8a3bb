/*
 * Treats a mob's ranged weapon as a combat strategy. The strategy is usable only when the item is
 * a RangedWeapon whose equip requirements the mob meets and which allows firing, and the target
 * has no "ranged_protect" prayer. Attacks go through RangedWeaponHelper, aimed by a
 * TargetedProjectileHeading built for the mob. Movement is handed to the supplied StrafeMovement.
 */
package com.teltavel.rsmc.entity.ai.strategy

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.entity.aiming.AimingStrategy
import com.teltavel.rsmc.entity.aiming.TargetedProjectileHeading
import com.teltavel.rsmc.item.RangedWeapon
import com.teltavel.rsmc.item.RangedWeaponHelper
import com.teltavel.rsmc.skill.combat.getEquipmentDetails
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.Mob
import net.minecraft.world.item.ItemStack

class RangedStrategy(private val entity: Mob, private val weapon: ItemStack, private val movement: StrafeMovement) :

    CombatStrategy {
    private val heading: AimingStrategy = TargetedProjectileHeading(entity)

    /**
     * A getter, so it is checked again on every access. A null equipment detail or requirement
     * compares as != false and counts as allowed, and the cast runs only after the is check
     * passes.
     */
    private val canUseWeapon get() = weapon.item is RangedWeapon &&
            weapon.getEquipmentDetails()?.getEquipRequirements(weapon)?.canAccess(entity) != false &&
            (weapon.item as RangedWeapon).canUseWeapon(weapon, entity.level, entity)

    /**
     * Not chosen while the target has "ranged_protect" active, as the melee and magic strategies
     * avoid their own protections.
     */
    override fun canUse(target: LivingEntity) = canUseWeapon && !target.getRsmc().prayer.hasPrayer("ranged_protect")

    override fun attack(target: LivingEntity): Boolean {
        // The target is not passed on; aiming comes from heading.
        return RangedWeaponHelper.useAttack(weapon, entity, entity.level, heading)
    }

    override fun move(target: LivingEntity): Boolean {
        movement.move(target)
        // Always reports the move as handled.
        return true
    }
}
