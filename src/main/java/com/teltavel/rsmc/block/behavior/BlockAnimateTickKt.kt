@file:JvmName("BlockAnimateTickKt")

package com.teltavel.rsmc.block.behavior

import net.minecraft.core.particles.ParticleTypes

/**
 * Logs emit both particle types, while leaves and planks emit one each.
 */
val MAGIC_PARTICLES = WoodParticles(
    log = MagicParticles(ParticleTypes.f_123797_, ParticleTypes.f_123808_),
    leaves = MagicParticles(ParticleTypes.f_123797_),
    planks = MagicParticles(ParticleTypes.f_123808_),
)
