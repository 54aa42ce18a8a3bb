/*
 * Places the air altar template through the shared base class, then plants trees at random spots
 * on a ring around the altar centre, and stacks four flat-world layers.
 */
package com.teltavel.rsmc.world.runecrafting.generate

import com.teltavel.rsmc.library.item.ItemLibrary.Wood
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.levelgen.flat.FlatLayerInfo
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random
import kotlin.random.asKotlinRandom

object AirAltarGenerator : AltarGeneratorWithAdditional(
    "air",
    offset = BlockPos(-10, -7, -10),
    portalOffsets = listOf(BlockPos(-3, 0, 7))
) {

    override fun generateAdditional(world: ServerLevel) {
        val rand = world.f_46441_.asKotlinRandom()
        // Scatter trees around the altar, about one in ten of them oak
        repeat(5 * 9 * 16) {
            // There are 720 attempts (5 * 9 * 16), and each one picks its tree on its own, so the
            // oak share is only expected, not exact.
            if (rand.nextInt(10) == 0) {
                Wood.oak.feature
            } else {
                Wood.common.feature
            }.generate(
                world,
                world.f_46441_,
                randomOffset(AltarGenerator.center.m_142082_(0, -7, 0), rand)
            )
        }
    }

    private const val MINIMUM_OFFSET = 14

    private const val MAXIMUM_OFFSET = 128

    /**
     * Picks a uniform angle and a radius from 14 to 127, since nextInt excludes 128. For example,
     * radius 20 at angle π/2 gives an x offset of 0 and a z offset of 20 once toInt truncates
     * toward zero.
     */
    private fun randomOffset(origin: BlockPos, rand: Random): BlockPos {
        val azimuth: Double = rand.nextDouble() * 2.0 * Math.PI
        val radius = rand.nextInt(MINIMUM_OFFSET, MAXIMUM_OFFSET)
        val offsetZ: Double = radius * sin(azimuth)
        val offsetX: Double = radius * cos(azimuth)
        return origin.m_142082_(offsetX.toInt(), 0, offsetZ.toInt())
    }

    /**
     * Adds 57 blocks of layers in all (1 + 52 + 3 + 1), in list order.
     */
    override fun addLayers(layers: MutableList<FlatLayerInfo>) {
        layers.add(FlatLayerInfo(1, Blocks.f_50752_))
        layers.add(FlatLayerInfo(52, Blocks.f_50069_))
        layers.add(FlatLayerInfo(3, Blocks.f_50493_))
        layers.add(FlatLayerInfo(1, Blocks.f_50440_))
    }

}
