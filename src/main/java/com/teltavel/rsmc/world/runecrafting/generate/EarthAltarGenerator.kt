/*
 * Builds a closed dirt chamber around the altar center: floor and ceiling discs of radius 32, a
 * one-block ring wall between them, ten dirt pillars inside, and up to forty fence-and-torch
 * posts. ring and circle each draw one horizontal layer, and randomOffset picks spots 20 to 29
 * blocks out on a random bearing.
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
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.state.BlockState

object EarthAltarGenerator : AltarGeneratorWithAdditional(
    "earth",
    BlockPos(-14, -3, -14),
    listOf(BlockPos(0, -3, -12))
) {

    /**
     * With offsets up to 29 and pillar radius up to 3, pillars reach at most 32, the wall's
     * radius.
     */
    private const val RADIUS = 32
    private const val MINIMUM_OFFSET = 20
    private const val MAXIMUM_OFFSET = 30
    /**
     * The floor is 4 below the center and the ceiling 8 above, so the wall and pillar loops fill
     * the 11 layers from -3 to 7.
     */
    private const val GROUND_OFFSET = -4
    private const val CEILING_OFFSET = 8

    override fun generateAdditional(world: ServerLevel) {

        val dirt = Blocks.f_50546_.m_49966_()
        world.circle(center.m_142082_(0, GROUND_OFFSET, 0), dirt, RADIUS)
        world.circle(center.m_142082_(0, CEILING_OFFSET, 0), dirt, RADIUS)

        // Wall
        for (h in GROUND_OFFSET + 1 until CEILING_OFFSET) {
            world.ring(center.m_6630_(h), dirt, RADIUS)
        }

        // Hills
        val rand = world.f_46441_.asKotlinRandom()
        for (i in 0 until 10) {
            val pos = center.randomOffset(rand)
            // nextInt excludes 4, so each pillar has radius 2 or 3.
            val rad = rand.nextInt(2, 4)
            for (h in GROUND_OFFSET + 1 until CEILING_OFFSET) {
                world.circle(pos.m_6630_(h), dirt, rad)
            }
        }

        // Torch posts on open ground, with the space around them cleared
        val fence = ItemLibrary.Wood.common.fence.m_49966_()
        val torch = Blocks.f_50081_.m_49966_()
        val air = Blocks.f_50016_.m_49966_()
        for (i in 0 until 40) {
            val pos = center.randomOffset(rand).m_142082_(0, GROUND_OFFSET + 1, 0)
            // Posts are placed last, so this check sees the finished walls and pillars.
            if (world.m_8055_(pos).m_60795_()) {
                // This clears a 3x3 area that is two blocks high around the post.
                for (dx in -1 until 2) {
                    for (dz in -1 until 2) {
                        val loc = pos.m_142082_(dx, 0, dz)
                        world.m_7731_(loc, air, Block.UPDATE_CLIENTS)
                        world.m_7731_(loc.m_7494_(), air, Block.UPDATE_CLIENTS)
                    }
                }
                // The post is set after the clearing, which would otherwise erase it; a later post
                // within one block may clear it again.
                world.m_7731_(pos, fence, Block.UPDATE_CLIENTS)
                world.m_7731_(pos.m_7494_(), torch, Block.UPDATE_CLIENTS)
            }
        }
    }

    private fun Level.ring(pos: BlockPos, block: BlockState, radius: Int) {
        // Keeps cells strictly between r²-r and r²+r: for radius 32 that is 992 < x²+z² < 1056, so
        // (32,0) at 1024 is set but (31,0) at 961 is not.
        val rp = radius * radius + radius
        val rm = radius * radius - radius
        for (x in -radius..radius) {
            val x2 = x * x
            for (z in -radius..radius) {
                val z2 = z * z
                if (x2 + z2 > rm && x2 + z2 < rp) {
                    m_7731_(pos.m_142082_(x, 0, z), block, Block.UPDATE_CLIENTS)
                }
            }
        }
    }

    private fun Level.circle(pos: BlockPos, block: BlockState, radius: Int) {
        // The bound r²+r widens the edge: for radius 2 it is 6, so (1,2) at 5 is set and (2,2) at
        // 8 is not, giving 21 cells.
        val rp = radius * radius + radius
        for (x in -radius..radius) {
            val x2 = x * x
            for (z in -radius..radius) {
                val z2 = z * z
                if (x2 + z2 < rp) {
                    m_7731_(pos.m_142082_(x, 0, z), block, Block.UPDATE_CLIENTS)
                }
            }
        }
    }

    private fun BlockPos.randomOffset(rand: Random): BlockPos {
        val angle = rand.nextDouble() * 2 * PI
        val distance = rand.nextInt(MINIMUM_OFFSET, MAXIMUM_OFFSET)
        val x = distance * cos(angle)
        val z = distance * sin(angle)
        // toInt truncates toward zero, so distance 25 at π/3 gives x 12 and z 21.
        return m_142082_(x.toInt(), 0, z.toInt())
    }

}
