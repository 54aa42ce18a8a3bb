/*
 * Special attack that, once damage is dealt, turns the amount into two rewards for the attacker,
 * each scaled and then floored at its own minimum: a value passed to m_5634_ and points added
 * through the rsmc prayer skill.
 */
package com.teltavel.rsmc.skill.combat.equipment.special.scripts.godsword

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.plugins.propMap
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackScript
import kotlin.math.max

class HealingBlade(
    val healthScale: Double,
    val minHealth: Double,
    val prayerScale: Double,
    val minPrayer: Double
) : SpecialAttackScript {
    override fun onAttack(event: AttackEvent.OnAttack) {
        event.damage {
            val attacker = event.entity
            // Amount 40 with healthScale 0.5 and minHealth 10 gives 20, while amount 0 still gives
            // 10.
            val heal = max(amount * healthScale, minHealth)
            attacker.m_5634_(heal.toFloat())
            // The prayer value follows the same rule: amount 40 with prayerScale 0.25 and
            // minPrayer 5 gives 10.
            val prayer = max(amount * prayerScale, minPrayer)
            attacker.rsmc.prayer.addPoints(attacker, prayer)
        }
    }
    override val properties: Map<String, Any> get() = propMap(
        ::healthScale, ::minHealth, ::prayerScale, ::minPrayer
    )
}
