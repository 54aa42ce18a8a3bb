/*
 * Defines a curse prayer that, when its holder is attacked with one chosen combat type, adds a
 * modifier to that attack and may then reflect part of the damage back at the attacker.
 */
package com.teltavel.rsmc.skill.prayer.curses.scripts

import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.event.combat.Modifier
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.prayer.PrayerScript
import net.minecraft.world.damagesource.IndirectEntityDamageSource

class Deflect(private val combatType: CombatType, private val modifier: Modifier, private val percentage: Double) : PrayerScript {

    override fun onAttacked(event: AttackEvent.OnAttacked) {
        // Attacks of any other combat type pass through with no modifier and no reflection.
        if (event.type != combatType) return

        event.modify {
            amount += modifier
        }

        // Two times out of three, part of the damage is reflected back to the attacker
        if (event.entity.random.nextInt(3) != 0) {
            event.damage {
                val entity = event.entity
                // The reflected amount is never below 1; e.g. a percentage of 0.1 on 4 damage
                // gives 0.4, which is raised to 1.0.
                val reflected = (amount * percentage).coerceAtLeast(1.0).toFloat()
                // The damage source names the defender as both the direct and the indirect cause.
                event.other.hurt(IndirectEntityDamageSource("status_effect", entity, entity), reflected)
            }
        }
    }
}
