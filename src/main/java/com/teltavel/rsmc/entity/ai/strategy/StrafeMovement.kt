/*
 * Moves a mob around a target once per call, keeping its counters between calls. The mob walks
 * toward the target until it is within range and has been seen for 20 calls in a row, then stops
 * pathing and strafes. Every 20 strafing calls it may flip its sideways and forward/back direction
 * at random, while squared-distance bands push it away when close and forward when far.
 */
package com.teltavel.rsmc.entity.ai.strategy

import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.Mob

class StrafeMovement(
    private val entity: Mob,
    private val moveSpeedAmp: Double,
    maxAttackDistance: Double,
) {

    /**
     * Squared so it can be compared with distanceToSqr without a square root; a range of 16 gives
     * 256.
     */
    private val maxAttackDistanceSq = maxAttackDistance * maxAttackDistance

    private var seeTime: Int = 0
    private var strafingClockwise: Boolean = false
    private var strafingBackwards: Boolean = false
    /**
     * -1 means not strafing; an in-range call raises it to 0 or more.
     */
    private var strafingTime = -1

    fun move(target: LivingEntity) {
        val canSeeTarget = entity.sensing.hasLineOfSight(target)
        val isSeeing = this.seeTime > 0
        // Resetting on a change makes the sign of seeTime show visibility: +n means seen for n
        // calls in a row, -n unseen for n calls.
        if (canSeeTarget != isSeeing) {
            this.seeTime = 0
        }

        if (canSeeTarget) {
            ++this.seeTime
        } else {
            --this.seeTime
        }

        val distanceToSqr = entity.distanceToSqr(target.x, target.boundingBox.minY, target.z)

        val inRange = distanceToSqr <= maxAttackDistanceSq && this.seeTime >= 20

        if (inRange) {
            entity.navigation.stop()
            this.strafingTime++
        } else {
            entity.navigation.moveTo(target, moveSpeedAmp)
            strafingTime = -1
        }

        updateStrafePattern()

        if (strafingTime > -1) {
            // With range 16 (256): beyond 192 it strafes forward, under 64 backward, and in
            // between it keeps its last choice.
            if (distanceToSqr > maxAttackDistanceSq * 0.75) {
                strafingBackwards = false
            } else if (distanceToSqr < maxAttackDistanceSq * 0.25) {
                strafingBackwards = true
            }

            entity.moveControl.strafe(if (strafingBackwards) -0.5f else 0.5f, if (strafingClockwise) 0.5F else -0.5f)
            entity.lookAt(target, 30.0f, 30.0f)
        } else {
            entity.lookControl.setLookAt(target, 30.0f, 30.0f)
        }

        // After more than 60 unseen calls, an item in use, such as a drawn bow, is released.
        if (!canSeeTarget && seeTime < -60) {
            entity.stopUsingItem()
        }
    }

    private fun updateStrafePattern() {
        // Runs only after 20 strafing calls. Each direction then flips with 30% chance, and the
        // counter restarts at 0.
        if (strafingTime < 20) return

        if (entity.random.nextDouble() < 0.3) {
            strafingClockwise = !strafingClockwise
        }

        if (entity.random.nextDouble() < 0.3) {
            strafingBackwards = !strafingBackwards
        }

        strafingTime = 0
    }
}
