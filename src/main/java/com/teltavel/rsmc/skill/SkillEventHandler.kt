package com.teltavel.rsmc.skill

import com.teltavel.rsmc.data.getRsmc
import net.minecraftforge.event.entity.living.LivingEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/** Once a minute on the server, boosted or drained skills move one level back to normal (Forge bus). */
object SkillEventHandler {
    private const val NORMALIZE_TICKS = 1200L

    @SubscribeEvent
    fun onLivingUpdate(event: LivingEvent.LivingUpdateEvent) {
        val entity = event.entity
        // 1200 ticks is a minute at 20 ticks a second; every entity checks on the same tick.
        if (entity.level.isClientSide || entity.level.gameTime % NORMALIZE_TICKS != 0L) return
        val rsmc = entity.getRsmc()
        // Synced only when normalize reports a change.
        if (rsmc.skills.normalize(entity)) rsmc.sync(entity)
    }
}
