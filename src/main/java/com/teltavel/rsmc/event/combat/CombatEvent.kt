package com.teltavel.rsmc.event.combat

import com.teltavel.rsmc.event.RSMCEntityEvent

/**
 * A fight event seen from entity's side; other is the opponent.
 */
abstract class CombatEvent(val details: CombatEventDetails) : RSMCEntityEvent(details.entity) {
    /**
     * These are getters with no backing field, read from details on each access.
     */
    val other get() = details.other
    val type get() = details.type
    val specialAttack get() = details.specialAttack
    val damageSource get() = details.damageSource
}
