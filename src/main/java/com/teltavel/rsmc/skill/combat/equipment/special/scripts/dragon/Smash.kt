/*
 * When the attack's damage step runs, lowers the opponent's Defence by 30% of its current
 * effective level.
 */
package com.teltavel.rsmc.skill.combat.equipment.special.scripts.dragon

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackScript

class Smash : SpecialAttackScript {
	override fun onAttack(event: AttackEvent.OnAttack) {
		event.damage {
			val skill = event.other.rsmc.skills[Skills.DEFENCE]

			// The result is truncated: a level of 75 gives 22.5, so Defence drops by 22, and a
			// level of 3 or lower drops by nothing.
			val boostSize = (skill.effectiveLevel * 0.3).toInt()
			skill.boostLevel(-boostSize)
		}
	}
}
