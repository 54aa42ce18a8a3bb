/*
 * Checks each hit through the damage handler: when remaining (m_21223_() minus amount) stays
 * positive but below a tenth of max, it zeroes prayer points and passes a floored quarter of the
 * effective prayer level to m_5634_.
 */
package com.teltavel.rsmc.skill.prayer.standard.scripts

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.prayer.PrayerScript
import kotlin.math.floor

class Redemption : PrayerScript {
    override fun onAttacked(event: AttackEvent.OnAttacked) {
        event.damage {
            with(event.entity) {
                val max = m_21233_()
                val remaining = (m_21223_() - amount)
                // A remaining value of zero or below returns early, so prayer points are kept.
                if (remaining <= 0) {
                    return@damage
                }

                // Only triggers when the hit leaves the entity alive below 10% health
                val percent = remaining / max
                if (percent >= 0.1f) {
                    return@damage
                }

                getRsmc().prayer.setPoints(this, 0.0)
                val level = getRsmc().skills[Skills.PRAYER].effectiveLevel
                // Example: level 43 gives floor(10.75) = 10.
                val heal = floor(level.toDouble() * 0.25).toFloat()
                m_5634_(heal)
            }
        }
    }
}
