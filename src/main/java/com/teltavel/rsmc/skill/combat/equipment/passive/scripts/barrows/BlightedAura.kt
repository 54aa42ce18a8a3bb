/*
 * Drains a fixed number of strength levels from the target when an attack deals damage, then
 * broadcasts the target's new internal boost to all clients.
 */
package com.teltavel.rsmc.skill.combat.equipment.passive.scripts.barrows

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetSkillInternalBoost
import com.teltavel.rsmc.plugins.propMap
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.passive.PassiveEffectScript
import net.minecraftforge.network.PacketDistributor
import kotlin.math.min

class BlightedAura(val levels: Int) : PassiveEffectScript {

    override fun onAttack(event: AttackEvent.OnAttack) {
        event.damage {
            val target = event.other
            val strength = target.rsmc.skills[Skills.STRENGTH]
            // Drain strength levels, never below zero effective level
            strength.internalLevelBoost = strength.internalLevelBoost - min(strength.effectiveLevel, levels)
            // This runs after the assignment so the packet carries the updated boost, keyed by the
            // target's m_142049_() value.
            RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), SetSkillInternalBoost(target.m_142049_(), Skills.STRENGTH.name, strength.internalLevelBoost))
        }
    }

    override val properties get() = propMap(::levels)

}
