/*
 * Adds a damage modifier that grows with the share of the attacker's health that is missing.
 */
package com.teltavel.rsmc.skill.combat.equipment.passive.scripts.barrows

import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.event.combat.Modifier
import com.teltavel.rsmc.skill.combat.equipment.passive.PassiveEffectScript

/** The lower the attacker's health, the more damage it deals. */
class WretchedStrength : PassiveEffectScript {
    override fun onAttack(event: AttackEvent.OnAttack) {
        val entity = event.entity
        // This is 1 minus m_21223_ over m_21233_: 5 over 20 gives 0.75.
        val missing = 1.0 - entity.m_21223_() / entity.m_21233_()
        event.modify {
            // Held within 0 to 1 before it is added to the damage.
            amount += Modifier("wretched_strength", missing.coerceIn(0.0, 1.0))
        }
    }
}
