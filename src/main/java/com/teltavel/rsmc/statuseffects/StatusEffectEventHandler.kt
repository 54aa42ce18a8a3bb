package com.teltavel.rsmc.statuseffects

import com.teltavel.rsmc.capability.Capabilities
import net.minecraftforge.event.entity.living.LivingEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/** Ticks each living entity's status effects on the server (Forge bus). */
object StatusEffectEventHandler {
    @SubscribeEvent
    fun onLivingUpdate(event: LivingEvent.LivingUpdateEvent) {
        val entity = event.entity
        // Durations only count down on the server.
        if (entity.level.isClientSide) return
        // Entities without the status effect capability are skipped.
        Capabilities.statusEffects.getFor(entity)?.tick(entity)
    }
}
