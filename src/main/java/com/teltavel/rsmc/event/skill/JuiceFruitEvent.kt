/*
 * Describes an entity juicing a fruit stack with a water stack into a result stack. It is
 * cancelable, and amount and cooldown are vars that listeners may adjust.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.EventWithCooldown
import com.teltavel.rsmc.event.RSMCEntityEvent

import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

class JuiceFruitEvent(
    entity: LivingEntity,
    val fruit: ItemStack,
    val water: ItemStack,
    val result: ItemStack,
    var amount: Int,
    override var cooldown: Long,
) : RSMCEntityEvent(entity), EventWithCooldown {
    override fun isCancelable() = true
}
