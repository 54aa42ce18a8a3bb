package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.event.RegenerationEvent
import com.teltavel.rsmc.event.RegenerationEvent.Target
import com.teltavel.rsmc.event.post
import com.teltavel.rsmc.util.Memo
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.event.entity.living.LivingEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/**
 * Once a second on the server, each living entity's health, stamina and special energy come back by their rates,
 * as the RegenerationEvent's handlers change them, up to the pool's maximum (Forge bus).
 */
object RegenerationEventHandler {
    const val HEALTH_PER_SECOND = 0.1
    const val STAMINA_PER_SECOND = 1.0
    const val SPECIAL_PER_SECOND = 0.5

    @SubscribeEvent
    fun onLivingUpdate(event: LivingEvent.LivingUpdateEvent) {
        val entity = event.entity
        // gameTime is shared by every entity, so all regenerate in the same tick, once every 20
        // ticks.
        if (entity.level.isClientSide || entity.level.gameTime % 20L != 0L || !entity.isAlive) return
        val rsmc = entity.getRsmc()
        regenerate(entity, Target.HEALTH, HEALTH_PER_SECOND, entity.health.toDouble(), entity.maxHealth.toDouble())
            ?.let { entity.health = it.toFloat() }
        // Stamina and special cap at 100: stamina 99.5 plus 1.0 becomes 100.
        val stamina = regenerate(entity, Target.STAMINA, STAMINA_PER_SECOND, rsmc.staminaPoints, 100.0)?.also { rsmc.staminaPoints = it }
        val special = regenerate(entity, Target.SPECIAL, SPECIAL_PER_SECOND, rsmc.specialEnergy, 100.0)?.also { rsmc.specialEnergy = it }
        if (stamina != null || special != null) rsmc.sync(entity)
    }

    /** The pool's new value, or null when it is full. */
    private fun regenerate(entity: LivingEntity, target: Target, rate: Double, value: Double, max: Double): Double? {
        // A full pool returns null before the event is posted, so its listeners are not called.
        if (value >= max) return null
        val amount = Memo(rate)
        RegenerationEvent(entity, target, amount).post()
        // Only the top is capped. A negative amount from a listener lowers the pool with no floor.
        return (value + amount.value).coerceAtMost(max)
    }
}
