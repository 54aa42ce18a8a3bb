/*
 * Describes an entity using a potion stack with its effect instance. It is cancelable, and its
 * cooldown var fulfils EventWithCooldown so listeners can adjust it.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.EventWithCooldown
import com.teltavel.rsmc.event.RSMCEntityEvent
import com.teltavel.rsmc.magic.potion.PotionEffectInstance

import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

class UsePotionEvent(
    entity: LivingEntity,
    val potion: ItemStack,
    val instance: PotionEffectInstance,
    override var cooldown: Long
) : RSMCEntityEvent(entity), EventWithCooldown {
    override fun isCancelable() = true
}
