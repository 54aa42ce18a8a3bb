/*
 * When the attack's damage step runs, turns off the opponent's prayer if it is active and leaves
 * an inactive prayer untouched.
 */
package com.teltavel.rsmc.skill.combat.equipment.special.scripts.dragon

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackScript

class Sever : SpecialAttackScript {
	override fun onAttack(event: AttackEvent.OnAttack) {
		event.damage {
			val prayerSystem = event.other.rsmc.prayer

			if (prayerSystem.active) {
				prayerSystem.setActive(event.other, false)
			}
		}
	}
}
