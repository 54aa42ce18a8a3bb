/*
 * Defines a curse prayer that, on each attack its holder lands, heals the holder by one fraction
 * of the damage and drains the target's prayer points by another.
 */
package com.teltavel.rsmc.skill.prayer.curses.scripts

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.skill.prayer.PrayerScript

class SoulSplit(private val healthPercentage: Double, private val prayerPercentage: Double) : PrayerScript {

    override fun onAttack(event: AttackEvent.OnAttack) {
        event.damage {
            val health = amount * healthPercentage
            event.entity.heal(health.toFloat())
            val prayer = amount * prayerPercentage
            // A negative amount removes points; e.g. 20 damage at a prayerPercentage of 0.2 drains
            // 4 points.
            event.other.getRsmc().prayer.addPoints(event.other, -prayer)
        }
    }
}
