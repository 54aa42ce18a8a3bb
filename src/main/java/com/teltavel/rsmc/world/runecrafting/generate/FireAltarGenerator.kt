/*
 * Scatters twenty two-tier mounds of the brown block around the altar center. Each mound center
 * comes from randomOffset at 26 to 39 blocks out. ellipse lays one filled elliptical layer at
 * GROUND_OFFSET + 1 relative to that point. A second layer, one block higher, has each radius
 * reduced by one.
 */
package com.teltavel.rsmc.world.runecrafting.generate

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random
import kotlin.random.asKotlinRandom
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.levelgen.flat.FlatLayerInfo

object FireAltarGenerator : AltarGeneratorWithAdditional(
    "fire",
    BlockPos(-15, -4, -15),
    listOf(BlockPos(-12, 0, -12))
) {

    private const val MINIMUM_OFFSET = 26
    private const val MAXIMUM_OFFSET = 40
    private const val GROUND_OFFSET = -5

    override fun generateAdditional(world: ServerLevel) {

        val rand = world.f_46441_.asKotlinRandom()
        val brown = Blocks.f_50299_.m_49966_()
        for (i in 0 until 20) {
            val pos = center.randomOffset(rand)
            // rx and ry run from 3 to 6, so the upper tier's radii stay between 2 and 5.
            val rx = rand.nextInt(3, 7)
            val ry = rand.nextInt(3, 7)
            world.ellipse(pos, rx, ry, brown)
            world.ellipse(pos.m_7494_(), rx - 1, ry - 1, brown)
        }
    }

    private fun Level.ellipse(pos: BlockPos, rx: Int, ry: Int, brown: BlockState) {
        val rx2 = rx * rx
        val ry2 = ry * ry
        val rd = rx2 * ry2
        for (x in -rx..rx) {
            val x2 = x * x
            for (y in -ry..ry) {
                val y2 = y * y
                // Integer form of x²/rx² + y²/ry² ≤ 1 without division; with rx 3 and ry 5, (3,0)
                // gives 225 - 225 = 0 and is set, while (2,4) gives 244 - 225 and is not. The y
                // loop feeds the z offset, so each layer lies flat.
                if (x2 * ry2 + y2 * rx2 - rd <= 0) {
                    m_7731_(pos.m_142082_(x, GROUND_OFFSET + 1, y), brown, Block.UPDATE_CLIENTS)
                }
            }
        }
    }

    override fun addLayers(layers: MutableList<FlatLayerInfo>) {
        // Layer thicknesses sum to 61.
        layers.add(FlatLayerInfo(1, Blocks.f_50752_))
        layers.add(FlatLayerInfo(59, Blocks.f_50069_))
        layers.add(FlatLayerInfo(1, Blocks.f_49991_))
    }

    private fun BlockPos.randomOffset(rand: Random): BlockPos {
        val angle = rand.nextDouble() * 2 * PI
        val distance = rand.nextInt(MINIMUM_OFFSET, MAXIMUM_OFFSET)
        val x = distance * cos(angle)
        val z = distance * sin(angle)
        return m_142082_(x.toInt(), 0, z.toInt())
    }

}
