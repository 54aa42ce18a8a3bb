/*
 * Makes a passive effect active only when the entity's current slayer task accepts the opponent's
 * m_6095_() value.
 */
package com.teltavel.rsmc.skill.combat.equipment.passive.scripts

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.combat.CombatEvent
import com.teltavel.rsmc.skill.combat.equipment.passive.PassiveEffectScript

class RequireSlayerTask : PassiveEffectScript {
    /**
     * A missing assignment or task falls through the elvis operator to false.
     */
    override fun isActive(event: CombatEvent) = event.entity.rsmc.slayer.currentAssignment
        ?.slayerTask?.isEntityValid(event.other.m_6095_()) ?: false
}
