package com.teltavel.rsmc.skill.combat.equipment.special.scripts.dragon

import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.event.combat.CombatEvent
import com.teltavel.rsmc.event.combat.KillEvent
import com.teltavel.rsmc.event.combat.RollEvent
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetCooldown
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackScript
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.network.PacketDistributor

/**
 * On attack, the user lands one additional hit on the opponent:
 * the attack cooldown is reset and the opponent's invulnerability time is cleared.
 *
 * The "consecutiveAttacks" counter stops the extra hit from triggering itself again.
 */
class Puncture : SpecialAttackScript {
	override fun onAttack(event: AttackEvent.OnAttack) {
		event.attack {
			attack(event.entity, event.other, event.damageSource)
		}
	}

	private fun attack(entity: LivingEntity, other: LivingEntity, source: DamageSource) {
		// The counter lives in persistent data, so it survives between the outer hit and the
		// nested hurt call it triggers.
		val attacks = entity.persistentData.getInt("consecutiveAttacks")
		// First pass deals the extra hit; the nested pass it causes lands in the else branch and
		// clears the counter, ending the chain.
		if (attacks < 1) {
			entity.setCooldown("lastAttack", 0)
			// Every client is told the cooldown is reset, not only the attacker.
			RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), SetCooldown(entity.id, "lastAttack", 0))
			entity.persistentData.putInt("consecutiveAttacks", attacks + 1)
			// Without clearing invulnerability, the second hurt would be ignored as landing within
			// the damage cooldown window.
			other.invulnerableTime = 0
			other.hurt(source, 1F)
		} else {
			entity.persistentData.remove("consecutiveAttacks")
		}
	}
}
