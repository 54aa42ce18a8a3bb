/*
 * Emits a ring of motionless particles around a block on each call, once for every particle type
 * it was given.
 */
package com.teltavel.rsmc.block.behavior

import java.util.Random

import net.minecraft.core.BlockPos
import net.minecraft.core.particles.ParticleOptions
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.BlockState

internal class MagicParticles(private vararg val particles: ParticleOptions) : BlockAnimateTick {

    override fun animateTick(
        state: BlockState,
        world: Level,
        pos: BlockPos,
        rand: Random
    ) {
        for (particle in particles) {
            // The centre is recomputed and fresh random offsets are drawn for each particle type,
            // so the types do not share positions.
            val xCenter = pos.m_123341_() + 0.5
            val yCenter = pos.m_123342_() + 0.5
            val zCenter = pos.m_123343_() + 0.5

            // The side particles appear at a random height from the centre up to 6/16 of a block
            // above it.
            val yRandomOffset = rand.nextFloat() * 6.0F / 16.0F

            val sideOffset = rand.nextFloat() * 0.6000000238418579F - 0.30000001192092896F
            val aboveBelowXOffset = rand.nextFloat() * 0.6000000238418579F - 0.30000001192092896F
            val aboveBelowZOffset = rand.nextFloat() * 0.6000000238418579F - 0.30000001192092896F
            // The offset of 0.54 places particles just outside the side faces. For x = 10, the
            // centre is 10.5 and this particle lands at 9.96.
            world.m_7106_(particle, xCenter - 0.5400000214576721, yCenter + yRandomOffset, zCenter + sideOffset, 0.0, 0.0, 0.0)
            world.m_7106_(particle, xCenter + 0.5400000214576721, yCenter + yRandomOffset, zCenter + sideOffset, 0.0, 0.0, 0.0)
            world.m_7106_(particle, xCenter + sideOffset, yCenter + yRandomOffset, zCenter - 0.5400000214576721, 0.0, 0.0, 0.0)
            world.m_7106_(particle, xCenter + sideOffset, yCenter + yRandomOffset, zCenter + 0.5400000214576721, 0.0, 0.0, 0.0)
            // The top and bottom particles share one random x/z offset within ±0.3 and sit 0.6
            // from the centre.
            world.m_7106_(particle, xCenter + aboveBelowXOffset, yCenter + 0.6000000238418579, zCenter + aboveBelowZOffset, 0.0, 0.0, 0.0)
            world.m_7106_(particle, xCenter + aboveBelowXOffset, yCenter - 0.6000000238418579, zCenter + aboveBelowZOffset, 0.0, 0.0, 0.0)
        }
    }

}
