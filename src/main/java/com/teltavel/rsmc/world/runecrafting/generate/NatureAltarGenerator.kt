/*
 * Decorates the nature altar surroundings with 720 tree features, 60 single stone blocks and one
 * rectangular pond. All of them are placed around a point at GROUND_OFFSET + 1 from the center, at
 * distances drawn by randomOffset. The pond is dug last, so its air columns remove any trees or
 * stone that landed over it.
 */
package com.teltavel.rsmc.world.runecrafting.generate

import com.teltavel.rsmc.library.item.ItemLibrary
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random
import kotlin.random.asKotlinRandom
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.levelgen.flat.FlatLayerInfo

object NatureAltarGenerator : AltarGeneratorWithAdditional(
    "nature",
    BlockPos(-11, -2, -11),
    listOf(BlockPos(0, 0, 7))
) {

    private const val MINIMUM_OFFSET = 15
    private const val MAXIMUM_OFFSET = 128
    private const val GROUND_OFFSET = -3

    override fun generateAdditional(world: ServerLevel) {

        val rand = world.f_46441_.asKotlinRandom()
        val pos = center.m_142082_(0, GROUND_OFFSET + 1, 0)
        for (i in 0 until 720) {
            // Oak is picked with chance 1 in 10, else the common feature; spots fall 15 to 127
            // blocks out. generate receives the same underlying java.util.Random.
            when (rand.nextInt(10) == 0) {
                true -> ItemLibrary.Wood.oak.feature
                false -> ItemLibrary.Wood.common.feature
            }.generate(world, world.f_46441_, pos.randomOffset(rand))
        }

        // Stone
        val stone = Blocks.f_50079_.m_49966_()
        for (i in 0 until 60) {
            world.m_7731_(pos.randomOffset(rand, maxDistance = 64), stone, Block.UPDATE_CLIENTS)
        }

        // Pond
        val water = Blocks.f_49990_.m_49966_()
        val air = Blocks.f_50016_.m_49966_()
        // Half extents of 3 or 4 give 7 or 9 cells per side, for example a 7 by 9 pond.
        val halfX = rand.nextInt(3, 5)
        val halfZ = rand.nextInt(3, 5)
        // The pond center is 20 to 31 blocks out and one block lower than the tree level.
        val pondCenter = pos.randomOffset(rand, maxDistance = 32, minDistance = 20).m_7495_()
        for (i in -halfX..halfX) {
            for (j in -halfZ..halfZ) {
                val waterPos = pondCenter.m_142082_(i, 0, j)
                world.m_7731_(waterPos, water, Block.UPDATE_CLIENTS)
                // Twenty blocks of air above each water cell open the pond to the sky.
                for (y in 1..20) {
                    world.m_7731_(waterPos.m_142082_(0, y, 0), air, Block.UPDATE_CLIENTS)
                }
            }
        }
    }

    override fun addLayers(layers: MutableList<FlatLayerInfo>) {
        layers.add(FlatLayerInfo(1, Blocks.f_50752_))
        layers.add(FlatLayerInfo(57, Blocks.f_50069_))
        layers.add(FlatLayerInfo(3, Blocks.f_50493_))
        layers.add(FlatLayerInfo(1, Blocks.f_50440_))
    }

    /**
     * minDistance must stay below maxDistance, since nextInt throws on an empty range; every call
     * here keeps it so.
     */
    private fun BlockPos.randomOffset(rand: Random, maxDistance: Int = MAXIMUM_OFFSET, minDistance: Int = MINIMUM_OFFSET): BlockPos {
        val angle = rand.nextDouble() * 2 * PI
        // The upper bound is exclusive, so the distance falls in [minDistance, maxDistance - 1].
        val distance = rand.nextInt(minDistance, maxDistance)
        val x = distance * cos(angle)
        val z = distance * sin(angle)
        return m_142082_(x.toInt(), 0, z.toInt())
    }

}
