package com.teltavel.rsmc.combat

import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.event.combat.KillEvent

/** Hears the combat events of the entity it belongs to. */
interface CombatObserver {
    /**
     * Every handler defaults to doing nothing, so implementers override only the events they need.
     */
    fun onAttack(event: AttackEvent.OnAttack) {}
    fun onAttacked(event: AttackEvent.OnAttacked) {}
    fun onKill(event: KillEvent.OnKill) {}
    fun onKilled(event: KillEvent.OnKilled) {}
}
