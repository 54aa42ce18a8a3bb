/*
 * Forge event handlers that pass normalise and regeneration events to every script of the entity's
 * active prayers. They also drain prayer points on the server.
 */
package com.teltavel.rsmc.skill.prayer

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.event.NormalizeSkillEvent
import com.teltavel.rsmc.event.RegenerationEvent
import net.minecraftforge.event.entity.living.LivingEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/** Gives skill normalising and regeneration to the active prayers' scripts, and drains prayer. */
object PrayerEventHandler {
    @SubscribeEvent
    fun onNormalize(event: NormalizeSkillEvent) {
        event.entity.getRsmc().prayer.activePrayers.forEach { prayer -> prayer.scripts.forEach { it.onNormalize(event) } }
    }

    @SubscribeEvent
    fun onRegen(event: RegenerationEvent) {
        event.entity.getRsmc().prayer.activePrayers.forEach { prayer -> prayer.scripts.forEach { it.onRegen(event) } }
    }

    @SubscribeEvent
    fun onLivingUpdate(event: LivingEvent.LivingUpdateEvent) {
        val entity = event.entity
        // Runs only on the server and only when game time is a multiple of 20, so drain is applied
        // once every 20 ticks.
        if (entity.level.isClientSide || entity.level.gameTime % 20L != 0L) return
        val prayer = entity.getRsmc().prayer
        // Drains add up, e.g. active drains of 0.5 and 1.0 take 1.5 points each time. A total of
        // zero skips the call.
        val drain = prayer.activePrayers.sumOf { it.drain }
        if (drain > 0.0) prayer.addPoints(entity, -drain)
    }
}
