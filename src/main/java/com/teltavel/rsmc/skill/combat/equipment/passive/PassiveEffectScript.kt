/*
 * Declares the script part of an equipment passive, which observes combat and can switch its
 * passive off.
 */
package com.teltavel.rsmc.skill.combat.equipment.passive

import com.teltavel.rsmc.combat.CombatObserver
import com.teltavel.rsmc.event.combat.CombatEvent
import com.teltavel.rsmc.plugins.api.script.BaseScript

/** Part of an equipment passive. */
interface PassiveEffectScript : BaseScript, CombatObserver {
    /**
     * Active by default, so a script only gates its passive when it overrides this.
     */
    fun isActive(event: CombatEvent): Boolean = true
}
