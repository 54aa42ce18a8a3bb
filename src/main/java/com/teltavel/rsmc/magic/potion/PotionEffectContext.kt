/*
 * Bundles the consumer, a world and the effect instance that potion script hooks receive.
 */
package com.teltavel.rsmc.magic.potion

import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level

data class PotionEffectContext (
    val consumer: LivingEntity,
    val world: Level,
    val instance: PotionEffectInstance,
)
