/*
 * Cancelable event for one entity acting on another, with a cooldown that listeners may reassign.
 */
package com.teltavel.rsmc.event

import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

class PickpocketEvent(entity: LivingEntity, val target: Entity, override var cooldown: Long) : RSMCEntityEvent(entity),
    EventWithCooldown {
    override fun isCancelable() = true
}
