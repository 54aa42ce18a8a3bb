/*
 * Binds a PotionEffect to a static and a dynamic potency, and forwards consume, use and
 * description requests to that effect, passing the consumer, the world and this instance in a
 * PotionEffectContext.
 */
package com.teltavel.rsmc.magic.potion

import com.teltavel.rsmc.scripts.BooleanMessage
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level

data class PotionEffectInstance(val effect: PotionEffect, val staticPotency: Int, val dynamicPotency: Double) {
    fun onConsume(consumer: LivingEntity, world: Level) = effect.onConsumed(PotionEffectContext(consumer, world, this))

    fun onUse(consumer: LivingEntity, world: Level, pos: BlockPos) = effect.onUse(PotionEffectContext(consumer, world, this), pos)

    fun getDescription(consumer: LivingEntity) = effect.getDescription(consumer, this)
}
