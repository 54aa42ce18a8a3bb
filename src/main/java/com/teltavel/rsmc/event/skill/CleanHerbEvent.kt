package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.EventWithCooldown
import com.teltavel.rsmc.event.RSMCEntityEvent
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

/** Listeners may change how many herbs are cleaned and the cooldown, or cancel the cleaning. */
class CleanHerbEvent(
    entity: LivingEntity,
    val herb: ItemStack,
    var amount: Int,
    override var cooldown: Long,
) : RSMCEntityEvent(entity), EventWithCooldown {
    /**
     * Forge lets listeners call setCanceled only when this returns true.
     */
    override fun isCancelable() = true
}
