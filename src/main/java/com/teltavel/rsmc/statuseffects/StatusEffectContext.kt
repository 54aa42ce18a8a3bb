package com.teltavel.rsmc.statuseffects

import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level

/** The entity a status effect acts on, its level, and the effect's instance. */
data class StatusEffectContext(val entity: LivingEntity, val world: Level, val instance: StatusEffectInstance)
