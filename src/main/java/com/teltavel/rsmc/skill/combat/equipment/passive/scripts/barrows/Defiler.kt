/*
 * Makes an attack certain to land and removes its negative damage amounts.
 */
package com.teltavel.rsmc.skill.combat.equipment.passive.scripts.barrows

import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.skill.combat.equipment.passive.PassiveEffectScript

class Defiler : PassiveEffectScript {
    override fun onAttack(event: AttackEvent.OnAttack) {
        // Always hits and ignores negative damage modifiers
        event.modify {
            hitChance.value = 1.0
            hitTest.value = -1.0
        }
        event.remove {
            // Only entries below zero are removed, so zero and positive amounts stay.
            amount.removeIf { it.value < 0.0 }
        }
    }
}
