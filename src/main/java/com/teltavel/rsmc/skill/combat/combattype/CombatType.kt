/*
 * Ties a combat style to the stat and skill used for accuracy, power and defence, and scales a
 * hit's damage by the power skill and bonus.
 */
package com.teltavel.rsmc.skill.combat.combattype

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.event.combat.CombatEventDetails
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.util.NamedObject

/** A style of combat. */
class CombatType(
    override val name: String,
    val accuracy: StatSkill,
    val power: StatSkill,
    val defence: StatSkill,
) : NamedObject {
    /**
     * Pairs an equipment stat with the skill whose level goes with it.
     */
    class StatSkill(val stat: EquipmentStat, val skill: SkillBase)

    /**
     * Set in CombatTypes' init block; reading it before then throws.
     */
    lateinit var strength: CombatType
    lateinit var weakness: CombatType

    /** The hit's damage. */
    fun calculateDamage(details: CombatEventDetails, attackerStats: Map<EquipmentStat, Int>, originalAmount: Float): Double {
        val level = details.entity.getRsmc().skills[power.skill].effectiveLevel
        val bonus = attackerStats[power.stat] ?: 0
        // Damage grows by (level + bonus) / 64 of itself: an original 4 with level 60 and bonus 4
        // gives 4 × 2 = 8. A result below zero is held at 0.
        return (originalAmount * (1.0 + (level + bonus) / 64.0)).coerceAtLeast(0.0)
    }
}
