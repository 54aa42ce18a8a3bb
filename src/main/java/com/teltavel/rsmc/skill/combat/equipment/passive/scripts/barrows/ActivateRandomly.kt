/*
 * Activates a passive effect by a random roll against a configured chance.
 */
package com.teltavel.rsmc.skill.combat.equipment.passive.scripts.barrows

import com.teltavel.rsmc.event.combat.CombatEvent
import com.teltavel.rsmc.plugins.propMap
import com.teltavel.rsmc.skill.combat.equipment.passive.PassiveEffectScript

class ActivateRandomly(val chance: Double) : PassiveEffectScript {
    /**
     * The roll uses nextDouble in [0, 1), so a chance of 0.25 activates on about a quarter of
     * checks, and 1.0 always activates.
     */
    override fun isActive(event: CombatEvent) = event.entity.m_21187_().nextDouble() <= chance
    override val properties get() = propMap(::chance)
}
