/*
 * Spawns a burst of dust particles around a point, each coloured by a weighted random pick from
 * the colour list and placed at a random offset within size on each axis.
 */
@file:JvmName("RSMCParticles")

package com.teltavel.rsmc.particle

import com.mojang.math.Vector3f
import com.teltavel.rsmc.util.WeightedObject
import com.teltavel.rsmc.util.WeightedObjects
import net.minecraft.core.particles.DustParticleOptions
import net.minecraft.world.level.Level

/** Spawns count coloured dust particles scattered within size of (x, y, z). */
fun doRSMCParticles(
    colors: List<WeightedObject<Triple<Double, Double, Double>>>,
    count: Int,
    world: Level,
    x: Double,
    y: Double,
    z: Double,
    size: Double,
) {
    val random = world.f_46441_
    repeat(count) {
        // When no colour can be picked, the return leaves the whole function, so the rest of the
        // burst is not spawned.
        val (r, g, b) = WeightedObjects.getRandomItem(random, colors) ?: return
        // Each offset is (2r - 1) * size for a random r in [0, 1): with size 0.5 and r 0.75 it is
        // +0.25.
        world.m_7106_(
            DustParticleOptions(Vector3f(r.toFloat(), g.toFloat(), b.toFloat()), 1f),
            x + (random.nextDouble() * 2 - 1) * size,
            y + (random.nextDouble() * 2 - 1) * size,
            z + (random.nextDouble() * 2 - 1) * size,
            0.0, 0.0, 0.0,
        )
    }
}
