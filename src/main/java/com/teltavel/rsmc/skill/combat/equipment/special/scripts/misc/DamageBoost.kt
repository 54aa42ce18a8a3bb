/*
 * Adds one fixed damage modifier to the attack. It can serve both as a special attack script and
 * as a passive script.
 */
package com.teltavel.rsmc.skill.combat.equipment.special.scripts.misc

import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.event.combat.Modifier
import com.teltavel.rsmc.plugins.propMap
import com.teltavel.rsmc.skill.combat.equipment.passive.PassiveEffectScript
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackScript

/** Adds [modifier] to the damage of the attack. */
class DamageBoost(val modifier: Modifier) : SpecialAttackScript, PassiveEffectScript {
    override fun onAttack(event: AttackEvent.OnAttack) {
        event.modify {
            amount += modifier
        }
    }

    /**
     * Exposes the modifier as the script's properties through propMap.
     */
    override val properties: Map<String, Any> get() = propMap(::modifier)
}
