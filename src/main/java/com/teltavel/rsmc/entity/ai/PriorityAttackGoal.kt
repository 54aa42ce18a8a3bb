/*
 * Drives a mob's combat each tick by choosing among melee, ranged and magic strategies. The
 * strategy list is built once, on first use, from the mob's variant combat styles and its
 * main-hand item. Each tick the goal keeps the strategies usable against the target and lets them
 * move. Only when the mob can see the target does it let them attack. If none acts, the first
 * configured strategy is tried. Target validity is checked through a getter that clears the mob's
 * target when it is dead, creative or spectator.
 */
package com.teltavel.rsmc.entity.ai

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.entity.ai.strategy.CombatStrategy
import com.teltavel.rsmc.entity.ai.strategy.MagicStrategy
import com.teltavel.rsmc.entity.ai.strategy.MeleeStrategy
import com.teltavel.rsmc.entity.ai.strategy.RangedStrategy
import com.teltavel.rsmc.entity.ai.strategy.StrafeMovement
import com.teltavel.rsmc.item.RangedWeapon
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import net.minecraft.world.entity.EntitySelector
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.Mob
import net.minecraft.world.entity.ai.goal.Goal
import java.util.EnumSet

class PriorityAttackGoal(
    private val entity: Mob,
    moveSpeed: Double,
    maxAttackDistance: Double
) : Goal() {
    init {
        // Claims movement and looking, so other goals holding these flags cannot run alongside it.
        flags = EnumSet.of(Flag.MOVE, Flag.LOOK)
    }

    /**
     * Built lazily, so the held item and variant are read on the first tick rather than at
     * construction.
     */
    private val combatStrategies by lazy { getCombatStrategies(moveSpeed, maxAttackDistance) }

    /**
     * Every read can clear entity.target, so later reads see null for an invalid target.
     */
    private val attackTarget: LivingEntity?
        get() {
            val target = entity.target ?: return null
            if (!EntitySelector.NO_CREATIVE_OR_SPECTATOR.test(target) || !target.isAlive) {
                entity.target = null
            }

            return entity.target
        }

    override fun canUse(): Boolean {
        return attackTarget != null
    }

    override fun canContinueToUse(): Boolean {
        val target = attackTarget ?: return false
        if (!entity.isWithinRestriction(target.blockPosition())) {
            return false
        }

        // Stays active while the target is valid, whether or not a path is being followed: melee
        // stops its path when close, and strafing moves without one.
        return true
    }

    override fun start() {
        attackTarget ?: return

        entity.isAggressive = true
    }

    override fun stop() {
        val attackTarget = attackTarget

        entity.isAggressive = false
        entity.navigation.stop()
    }

    override fun tick() {
        val target = attackTarget ?: return
        val usable = combatStrategies.filter { it.canUse(target) }
        // Movement runs before attack, so melee can close distance or strafing can reposition
        // within the same tick.
        usable.tryTick { it.move(target) }
        if (entity.sensing.hasLineOfSight(target)) {
            usable.tryTick { it.attack(target) }
        }
    }

    // Falls back to the first configured strategy when none of the usable ones acted.
    private fun List<CombatStrategy>.tryTick(block: (CombatStrategy) -> Boolean) {
        if (any { block(it) }) return
        val default = combatStrategies.firstOrNull() ?: return
        block(default)
    }

    private fun getCombatStrategies(moveSpeed: Double, maxAttackDistance: Double): Array<CombatStrategy> {
        val strafe = StrafeMovement(entity, moveSpeed, maxAttackDistance)
        val main = entity.mainHandItem
        val variant = entity.getRsmc().variant
        // Styles are checked in melee, ranged, magic order, so melee becomes the fallback whenever
        // it is listed. For example, styles melee and ranged with a RangedWeapon held give [melee,
        // ranged]. If no listed style applies, the single-strategy defaults below are used.
        variant?.combatStyles?.takeIf { it.isNotEmpty() }?.let { styles ->
            val strategies = mutableListOf<CombatStrategy>()
            if (styles.contains(CombatTypes.melee)) {
                strategies.add(MeleeStrategy(entity, moveSpeed))
            }
            if (styles.contains(CombatTypes.ranged) && (main.item is RangedWeapon)) {
                strategies.add(RangedStrategy(entity, main, strafe))
            }
            if (styles.contains(CombatTypes.magic) && variant.usesMagic) {
                strategies.add(MagicStrategy(entity, strafe))
            }
            if (strategies.isNotEmpty()) {
                return strategies.toTypedArray()
            }
        }
        if (variant?.usesMagic == true) {
            return arrayOf(MagicStrategy(entity, strafe))
        }
        if (main.item is RangedWeapon) {
            return arrayOf(RangedStrategy(entity, main, strafe))
        }
        return arrayOf(MeleeStrategy(entity, moveSpeed))
    }
}
