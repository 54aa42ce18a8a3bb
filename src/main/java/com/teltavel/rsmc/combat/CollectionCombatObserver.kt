/*
 * Sends each of the four combat callbacks on to the observers getObservers gives for that event,
 * in the collection's order.
 */
package com.teltavel.rsmc.combat

import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.event.combat.CombatEvent
import com.teltavel.rsmc.event.combat.KillEvent

/** Passes each combat event on to the observers it holds for that event. */
interface CollectionCombatObserver : CombatObserver {
    /**
     * The set is picked for each event, so an implementation can send events to different
     * observers. An empty collection drops the event.
     */
    fun getObservers(event: CombatEvent): Collection<CombatObserver>

    override fun onAttack(event: AttackEvent.OnAttack) = getObservers(event).forEach { it.onAttack(event) }
    override fun onAttacked(event: AttackEvent.OnAttacked) = getObservers(event).forEach { it.onAttacked(event) }
    override fun onKill(event: KillEvent.OnKill) = getObservers(event).forEach { it.onKill(event) }
    override fun onKilled(event: KillEvent.OnKilled) = getObservers(event).forEach { it.onKilled(event) }
}
