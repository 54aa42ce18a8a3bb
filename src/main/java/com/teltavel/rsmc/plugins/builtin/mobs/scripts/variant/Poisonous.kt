package com.teltavel.rsmc.plugins.builtin.mobs.scripts.variant

import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.mobvariant.MobVariantScript
import com.teltavel.rsmc.statuseffects.tryApplyStatusEffect

/**
 * A hit that does damage poisons its target with [chance]: the "poison" status effect, starting at
 * [damage] and falling by [decrease], every [spacing] ticks.
 */
class Poisonous(val chance: Double, val damage: Double, val decrease: Double, val spacing: Int) : MobVariantScript {
    override fun onAttack(event: AttackEvent.OnAttack) {
        val self = event.details.entity
        val target = event.other
        event.damage {
            // This check runs inside the damage callback, so only the hit's final amount counts
            // and a zero-damage hit never poisons. A chance of 0.25 poisons about one damaging hit
            // in four.
            if (amount > 0 && self.random.nextDouble() < chance) {
                target.tryApplyStatusEffect("poison", spacing, self.uuid, mapOf("damage" to damage, "decrease" to decrease))
            }
        }
    }

    override val properties: Map<String, Any>
        get() = mapOf("chance" to chance, "damage" to damage, "decrease" to decrease, "spacing" to spacing)
}
