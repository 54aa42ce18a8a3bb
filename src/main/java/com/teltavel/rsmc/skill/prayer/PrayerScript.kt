package com.teltavel.rsmc.skill.prayer

import com.teltavel.rsmc.combat.CombatObserver
import com.teltavel.rsmc.event.NormalizeSkillEvent
import com.teltavel.rsmc.event.RegenerationEvent
import com.teltavel.rsmc.plugins.api.script.BaseScript

/** An active prayer's effect on its entity's combat, skill normalising and regeneration. */
interface PrayerScript : BaseScript, CombatObserver {
    /**
     * Empty defaults, so a script overrides only the hooks it needs.
     */
    fun onNormalize(event: NormalizeSkillEvent) {}
    fun onRegen(event: RegenerationEvent) {}
}
