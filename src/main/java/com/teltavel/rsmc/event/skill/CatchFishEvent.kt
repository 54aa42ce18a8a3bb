package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.EventWithCooldown
import com.teltavel.rsmc.event.RSMCEntityEvent
import net.minecraft.world.entity.LivingEntity

/** Listeners may change the catch effectiveness, the rolls and the cooldown, or cancel the catch. */
class CatchFishEvent(
    entity: LivingEntity,
    var effectiveness: Float,
    var attempts: Int,
    override var cooldown: Long,
) : RSMCEntityEvent(entity), EventWithCooldown {
    /**
     * Forge lets listeners call setCanceled only when this returns true.
     */
    override fun isCancelable() = true
}
