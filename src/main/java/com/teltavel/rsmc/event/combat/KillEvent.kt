package com.teltavel.rsmc.event.combat

/** Posted when a fight ends in a death: OnKilled for the one who died, OnKill for the killer. */
abstract class KillEvent(details: CombatEventDetails) : CombatEvent(details) {
    /**
     * Both carry the same details type, so listeners tell them apart by class alone.
     */
    class OnKilled(details: CombatEventDetails) : KillEvent(details)

    class OnKill(details: CombatEventDetails) : KillEvent(details)
}
