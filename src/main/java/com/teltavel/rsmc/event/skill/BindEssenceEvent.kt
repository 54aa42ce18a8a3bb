package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.EventWithCooldown
import com.teltavel.rsmc.event.RSMCEntityEvent
import net.minecraft.world.entity.LivingEntity

/** Binding essence into runes; listeners may change the cooldown or cancel it. */
class BindEssenceEvent(
    entity: LivingEntity,
    override var cooldown: Long,
) : RSMCEntityEvent(entity), EventWithCooldown {
    /**
     * Forge lets listeners call setCanceled only when this returns true.
     */
    override fun isCancelable() = true
}
