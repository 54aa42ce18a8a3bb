/*
 * Lets worn equipment take part in combat as an observer. On attacking and on being attacked it
 * applies its stat modifiers and then its scripts; on kills it runs only its scripts. Every hook
 * runs only while all scripts agree the effect is active.
 */
package com.teltavel.rsmc.skill.combat.equipment.passive

import com.teltavel.rsmc.combat.CombatObserver
import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.event.combat.CombatEvent
import com.teltavel.rsmc.event.combat.KillEvent
import com.teltavel.rsmc.event.combat.Modifier
import com.teltavel.rsmc.skill.combat.equipment.applyModifiers
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat

/** Worn equipment's effect: modifiers and scripts, applied while every script is active. */
class PassiveEffect(val modifiers: Map<EquipmentStat, Modifier>, val scripts: List<PassiveEffectScript> = emptyList()) : CombatObserver {
    /**
     * With no scripts, all() is true, so a passive made only of modifiers is always active.
     */
    private fun isActive(event: CombatEvent) = scripts.all { it.isActive(event) }

    override fun onAttack(event: AttackEvent.OnAttack) {
        if (!isActive(event)) return
        // Modifiers go on before the scripts run, and only attacker-side stats match here.
        applyModifiers(event, modifiers)
        scripts.forEach { it.onAttack(event) }
    }

    override fun onAttacked(event: AttackEvent.OnAttacked) {
        if (!isActive(event)) return
        // Only defence stats of the event's type match here.
        applyModifiers(event, modifiers)
        scripts.forEach { it.onAttacked(event) }
    }

    /**
     * Kill events get no modifiers.
     */
    override fun onKill(event: KillEvent.OnKill) {
        if (isActive(event)) scripts.forEach { it.onKill(event) }
    }

    override fun onKilled(event: KillEvent.OnKilled) {
        if (isActive(event)) scripts.forEach { it.onKilled(event) }
    }
}
