/*
 * Adds a negative prayer modifier to attacks of one combat type, using the pvp value when both
 * sides are players and pvm otherwise; the nested provider builds it from optional settings.
 */
package com.teltavel.rsmc.skill.prayer.standard.scripts

import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.event.combat.Modifier
import com.teltavel.rsmc.plugins.api.script.BuiltinProvider
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.prayer.PrayerScript
import net.minecraft.world.entity.player.Player

class Protect(private val protection: CombatType, private val pvp: Modifier = PVP, private val pvm: Modifier = PVM) : PrayerScript {
    override fun onAttacked(event: AttackEvent.OnAttacked) {
        if (protection != event.type) {
            return
        }
        event.modify {
            // An attack between a player and a non-player, in either direction, counts as pvm.
            amount += if (event.entity is Player && event.other is Player) {
                pvp
            } else pvm
        }
    }

    override val properties: Map<String, Any>
        get() = mapOf(
            "type" to protection.name,
            "pvp" to pvp.value,
            "pvm" to pvm.value
        )

    companion object {
        // Fallbacks when the provider gets null: -0.4 for pvp and -0.8 for pvm.
        private val PVP = Modifier("prayer", -0.4)
        private val PVM = Modifier("prayer", -0.8)
    }

    class Provider(val type: String?, val pvp: Double?, val pvm: Double?) : BuiltinProvider<Protect> {
        override fun getScript(): Protect? {
            // Yields null when type is null or CombatTypes has no entry for it; otherwise a
            // missing pvp or pvm uses the fallback.
            return type?.let {
                CombatTypes[it]?.let { type ->
                    Protect(
                        type,
                        pvp?.let { Modifier("prayer", it) } ?: PVP,
                        pvm?.let { Modifier("prayer", it) } ?: PVM
                    )
                }
            }
        }
    }
}
