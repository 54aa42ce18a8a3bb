package com.teltavel.rsmc.skill.combat.equipment.passive.scripts.barrows

import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.skill.combat.equipment.passive.PassiveEffectScript

/** Heals the attacker by the damage it deals. */
class Infestation : PassiveEffectScript {
    override fun onAttack(event: AttackEvent.OnAttack) {
        // The heal runs in event.damage's block, using the amount given there.
        event.damage {
            event.entity.m_5634_(amount.toFloat())
        }
    }
}
