/*
 * Doubles positive skill normalization amounts; zero and negative amounts stay unchanged.
 */
package com.teltavel.rsmc.skill.prayer.standard.scripts

import com.teltavel.rsmc.event.NormalizeSkillEvent
import com.teltavel.rsmc.skill.prayer.PrayerScript

class RapidRestore : PrayerScript {
    override fun onNormalize(event: NormalizeSkillEvent) {
        if (event.amount.value <= 0) {
            return
        }
        // Example: 3 becomes 6.
        event.amount.value *= 2
    }
}
