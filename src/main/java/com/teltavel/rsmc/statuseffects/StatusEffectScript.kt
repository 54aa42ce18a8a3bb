/*
 * Hooks that a status effect's script may override. Each one does nothing unless it is overridden.
 */
package com.teltavel.rsmc.statuseffects

import com.teltavel.rsmc.plugins.api.script.BaseScript
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level

/** A status effect's behaviour. */
interface StatusEffectScript : BaseScript {
    /** False vetoes applying the effect. */
    fun shouldEffectBeApplied(target: LivingEntity, world: Level): Boolean = true

    /**
     * Called once per server tick for each instance, before its duration counts down.
     */
    fun tick(context: StatusEffectContext) {}

    fun onEffectApplied(context: StatusEffectContext) {}

    /**
     * Also called when the countdown ends an instance.
     */
    fun onEffectExpired(context: StatusEffectContext) {}
}
