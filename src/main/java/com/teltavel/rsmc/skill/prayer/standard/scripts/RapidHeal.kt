/*
 * Doubles regeneration amounts that target health and leaves other regeneration targets unchanged.
 */
package com.teltavel.rsmc.skill.prayer.standard.scripts

import com.teltavel.rsmc.event.RegenerationEvent
import com.teltavel.rsmc.skill.prayer.PrayerScript

class RapidHeal : PrayerScript {
    override fun onRegen(event: RegenerationEvent) {
        if (event.target != RegenerationEvent.Target.HEALTH) {
            return
        }
        // Example: an amount of 1.5 becomes 3.0.
        event.amount.value *= 2.0
    }
}
