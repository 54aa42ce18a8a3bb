package com.teltavel.rsmc.magic.spell

import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level

/** Who casts a spell, and in which level. */
data class SpellContext(val caster: LivingEntity, val world: Level)
