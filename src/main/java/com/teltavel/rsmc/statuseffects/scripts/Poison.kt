package com.teltavel.rsmc.statuseffects.scripts

import com.teltavel.rsmc.statuseffects.StatusEffectContext
import com.teltavel.rsmc.statuseffects.StatusEffectScript
import net.minecraft.world.damagesource.DamageSource

/**
 * The poison: every "spacing" ticks (the ticks it was applied for) it hits for "damage", which then falls by
 * "decrease"; it wears off once the damage is gone. Without a damage it only lasts its ticks.
 */
class Poison : StatusEffectScript {
    override fun onEffectApplied(context: StatusEffectContext) {
        val instance = context.instance
        // Keys already in data win over the right-hand map, so a given "spacing" overrides the
        // applied duration.
        instance.data = mapOf("spacing" to instance.duration) + instance.data
    }

    override fun tick(context: StatusEffectContext) {
        val instance = context.instance
        val damage = (instance.data["damage"] as? Number)?.toDouble() ?: return
        // Hits only when duration is 1, the last tick before the manager's count would remove it.
        if (instance.duration > 1 || damage <= 0.0) return
        context.entity.hurt(DamageSource.MAGIC, damage.toFloat())
        val next = damage - ((instance.data["decrease"] as? Number)?.toDouble() ?: 0.0)
        // With no damage left the duration is not extended, so the manager removes the effect this
        // tick.
        if (next <= 0.0) return
        // 1 + spacing, less the manager's 1, leaves spacing ticks to the next hit. Damage 4 with
        // decrease 1 hits 4, 3, 2, 1, then ends.
        instance.duration += (instance.data["spacing"] as Number).toInt()
        instance.data = instance.data + ("damage" to next)
    }
}
