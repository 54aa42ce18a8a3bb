package com.teltavel.rsmc.skill.combat.equipment.special.scripts.misc

import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetCooldown
import com.teltavel.rsmc.skill.combat.equipment.passive.PassiveEffectScript
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackScript
import net.minecraftforge.network.PacketDistributor

/** Clears the attacker's attack cooldown once the attack is made, so it can attack again at once. */
class ResetCooldown : SpecialAttackScript, PassiveEffectScript {
    override fun onAttack(event: AttackEvent.OnAttack) {
        // Runs in event.attack's block. The packet goes to every client so their copy of
        // "lastAttack" is cleared too. The key must match the one checked before attacking.
        event.attack {
            val entity = event.entity
            entity.setCooldown("lastAttack", 0)
            RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), SetCooldown(entity.id, "lastAttack", 0))
        }
    }
}
