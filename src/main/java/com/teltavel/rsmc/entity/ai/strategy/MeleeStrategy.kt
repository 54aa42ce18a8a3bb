/*
 * Melee combat for a mob: it walks toward the target with throttled repathing and strikes when
 * within reach and off cooldown. Weapon usability and attack interval are fixed once, at
 * construction, from the held item and fighting style. A repath counter and a last-known target
 * position are shared between move and its helpers.
 */
package com.teltavel.rsmc.entity.ai.strategy

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.data.useCooldown
import com.teltavel.rsmc.skill.combat.getEquipmentDetails
import com.teltavel.rsmc.skill.combat.getWeaponDetails
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.Mob
import net.minecraft.world.level.pathfinder.Path
import net.minecraft.world.phys.Vec3

class MeleeStrategy(private val entity: Mob, private val speedTowardsTarget: Double) : CombatStrategy {
    private val attackTime: Long
    private val canUseWeapon: Boolean
    private var delayCounter = 0
    private var targetPos: Vec3? = null

    init {
        val weapon = entity.mainHandItem
        val equipmentDetails = weapon.getEquipmentDetails()
        val equipRequirements = equipmentDetails?.getEquipRequirements(weapon)

        // Evaluated once; with no equipment details or requirements the weapon counts as usable.
        canUseWeapon = if (equipmentDetails != null && equipRequirements != null) {
            equipRequirements.checkAndNotify(entity)
        } else {
            true
        }

        val fightingStyle = entity.getRsmc().equipment.fightingStyle
        val weaponDetails = weapon.getWeaponDetails()
        // Without weapon details, a default base time of 48 is passed to the fighting style.
        attackTime = fightingStyle.getAttackTime(weaponDetails?.attackTime ?: 4 * 12)
    }

    override fun canUse(target: LivingEntity): Boolean {
        return canUseWeapon && !target.getRsmc().prayer.hasPrayer("melee_protect")
    }

    override fun attack(target: LivingEntity): Boolean {
        // Distance is measured to the target's feet, against a fixed reach of 5 blocks (25
        // squared).
        val distToEnemySqr = entity.distanceToSqr(target.x, target.boundingBox.minY, target.z)
        val reachSqr = this.getAttackReachSqr(target)
        if (distToEnemySqr > reachSqr) {
            return false
        }

        // While on cooldown it still reports having acted, so the goal does not fall back to
        // another strategy.
        if (entity.useCooldown("lastAttack", attackTime)) {
            return true
        }

        entity.swing(InteractionHand.MAIN_HAND)
        entity.doHurtTarget(target)
        return true
    }

    private fun getAttackReachSqr(target: LivingEntity): Double {
        return 5.0 * 5.0
    }

    override fun move(target: LivingEntity): Boolean {
        updatePath(target)
        entity.lookControl.setLookAt(target, 30.0f, 30.0f)
        val distanceToTarget = entity.distanceToSqr(target.x, target.boundingBox.minY, target.z)
        // Inside 4 blocks (16 squared) it stops navigating and returns false, leaving movement to
        // other usable strategies.
        if (distanceToTarget < 16.0) {
            return resetPath()
        }

        delayCounter--
        if (updateTargetPosition(target)) {
            targetPos = target.position()
            // The delay is 4 to 10 calls, plus 5 beyond 16 blocks, another 5 beyond 32, and 15 if
            // pathing fails; a target 20 blocks away waits 9 to 15 calls.
            delayCounter = 4 + entity.random.nextInt(7)
            if (distanceToTarget > 16 * 16) {
                delayCounter += 5
            }

            if (distanceToTarget > 32 * 32) {
                delayCounter += 5
            }

            if (!entity.navigation.moveTo(target, speedTowardsTarget)) {
                delayCounter += 15
            }
        }

        return true
    }

    private fun resetPath(): Boolean {
        entity.navigation.stop()
        return false
    }

    private fun updatePath(target: LivingEntity) {
        // A fresh path is built only once the current one has finished, and the delay is reset so
        // repathing is not held back.
        if (!entity.navigation.isDone) {
            return
        }

        delayCounter = 0
        val path = entity.navigation.createPath(target, 0)
        entity.navigation.moveTo(path, speedTowardsTarget)
    }

    private fun updateTargetPosition(target: LivingEntity): Boolean {
        if (!entity.sensing.hasLineOfSight(target)) {
            return false
        } else if (delayCounter > 0) {
            return false
        }

        // Repaths when no position is stored, when the target has moved 4 blocks or more, or on a
        // 5% random roll.
        val targetPos = targetPos ?: return true
        if (target.distanceToSqr(targetPos) >= 4.0 * 4.0) {
            return true
        }

        return entity.random.nextFloat() < 0.05f
    }
}
