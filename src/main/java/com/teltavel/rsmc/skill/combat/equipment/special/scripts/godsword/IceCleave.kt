/*
 * Special attack that, once damage is dealt, applies a "freeze" status effect lasting ticks to the
 * target, building the instance from the attacker's m_142081_() value and an empty mutable map.
 */
package com.teltavel.rsmc.skill.combat.equipment.special.scripts.godsword

import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.plugins.propMap
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackScript
import com.teltavel.rsmc.statuseffects.StatusEffectInstance
import com.teltavel.rsmc.statuseffects.applyStatusEffect

class IceCleave(
    val ticks: Int,
) : SpecialAttackScript {
    override fun onAttack(event: AttackEvent.OnAttack) {
        event.damage {
            event.other.applyStatusEffect(
                StatusEffectInstance("freeze", ticks, event.entity.m_142081_(), mutableMapOf())
            )
        }
    }
    override val properties: Map<String, Any> get() = propMap(::ticks)
}
