/*
 * Defines a per-block particle hook with a shared do-nothing instance. MAGIC_PARTICLES builds one
 * WoodParticles set from it: logs emit two particle kinds, while leaves and planks emit one each.
 */
package com.teltavel.rsmc.block.behavior

import java.util.Random

import net.minecraft.core.BlockPos
import net.minecraft.core.particles.ParticleTypes
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.BlockState

interface BlockAnimateTick {
    fun animateTick(state: BlockState, world: Level, pos: BlockPos, rand: Random)

    companion object {
        val empty = object : BlockAnimateTick {
            override fun animateTick(state: BlockState, world: Level, pos: BlockPos, rand: Random) {}
        }
    }
}

val MAGIC_PARTICLES = WoodParticles(
    log = MagicParticles(ParticleTypes.f_123797_, ParticleTypes.f_123808_),
    leaves = MagicParticles(ParticleTypes.f_123797_),
    planks = MagicParticles(ParticleTypes.f_123808_),
)
