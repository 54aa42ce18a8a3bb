/*
 * Special attack that raises the hit's amount to at least minDamage, then, once damage is dealt,
 * passes the amount capped at maxHealth to the attacker's m_5634_.
 */
package com.teltavel.rsmc.skill.combat.equipment.special.scripts.godsword

import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.plugins.propMap
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackScript
import kotlin.math.max
import kotlin.math.min

class BloodSacrifice(
    val minDamage: Double,
    val maxHealth: Float
) : SpecialAttackScript {
    override fun onAttack(event: AttackEvent.OnAttack) {
        event.modify {
            // A rolled 3 with minDamage 5 becomes 5, while a rolled 8 stays 8.
            amount.force = { max(it, minDamage) }
        }
        event.damage {
            // With maxHealth 20, an amount of 30 passes 20.
            event.entity.m_5634_(min(amount.toFloat(), maxHealth))
        }
    }
    override val properties: Map<String, Any> get() = propMap(
        ::minDamage, ::maxHealth
    )
}
