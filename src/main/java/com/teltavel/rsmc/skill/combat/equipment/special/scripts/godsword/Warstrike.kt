/*
 * Special attack that turns a share of the damage dealt into a drain on the target's skills, taken
 * from each skill in skillDrain order up to its effective level until none remains.
 */
package com.teltavel.rsmc.skill.combat.equipment.special.scripts.godsword

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.plugins.propMap
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackScript
import kotlin.math.min

class Warstrike(
    val drainScale: Double
) : SpecialAttackScript {
    private val skillDrain: List<SkillBase> = listOf(
        Skills.DEFENCE,
        Skills.STRENGTH,
        Skills.PRAYER,
        Skills.ATTACK,
        Skills.MAGIC,
        Skills.RANGED
    )

    override fun onAttack(event: AttackEvent.OnAttack) {
        event.damage {
            // toInt truncates, so amount 25 with drainScale 0.5 gives 12; if Defence is at 10 it
            // drops by 10 and Strength takes the last 2.
            var drain = (amount * drainScale).toInt()
            // Drain the target's skills in order until the drain amount is used up
            event.other.rsmc.skills.also { skills ->
                skillDrain.forEach {
                    val instance = skills[it]
                    val used = min(instance.effectiveLevel, drain)
                    instance.boostLevel(-used)
                    drain -= used
                    // return@damage leaves the whole damage lambda, so the skills later in the
                    // list are left untouched.
                    if(drain <= 0) return@damage
                }
            }
        }
    }
    override val properties: Map<String, Any> get() = propMap(
        ::drainScale
    )
}
