/*
 * Moves special energy from the target to the attacker when an attack deals damage, capped by a
 * configured amount. Both new totals are broadcast to all clients so every client holds matching
 * values.
 */
package com.teltavel.rsmc.skill.combat.equipment.passive.scripts.barrows

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetSpecialEnergy
import com.teltavel.rsmc.plugins.propMap
import com.teltavel.rsmc.skill.combat.equipment.passive.PassiveEffectScript
import net.minecraftforge.network.PacketDistributor
import kotlin.math.min

class Corruption(val amount: Double) : PassiveEffectScript {

    override fun onAttack(event: AttackEvent.OnAttack) {
        event.damage {
            val target = event.other
            val entity = event.entity
            // Steals special energy from the target, up to the damage dealt
            val amountStolen = min(target.rsmc.specialEnergy, this.amount)
            target.rsmc.specialEnergy -= amountStolen
            RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), SetSpecialEnergy(target.m_142049_(), target.rsmc.specialEnergy))
            // The attacker gains exactly what the target lost, so the pair's combined energy is
            // unchanged.
            entity.rsmc.specialEnergy += amountStolen
            RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), SetSpecialEnergy(entity.m_142049_(), entity.rsmc.specialEnergy))
        }
    }

    override val properties get() = propMap(::amount)
}
