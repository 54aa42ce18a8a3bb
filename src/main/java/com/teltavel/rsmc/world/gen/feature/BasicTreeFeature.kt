package com.teltavel.rsmc.world.gen.feature

import com.teltavel.rsmc.library.kit.WoodItemKit
import java.util.Random
import kotlin.math.abs
import net.minecraft.core.BlockPos
import net.minecraft.world.level.WorldGenLevel
import net.minecraft.world.level.block.Block

/** A plain round tree. */
class BasicTreeFeature(trunk: Block, leaf: Block) : RSMCTreeFeature(trunk, leaf) {
    constructor(wood: WoodItemKit) : this(wood.log_gen, wood.leaves)

    /**
     * Heights 4, 5 or 6.
     */
    override fun getHeight(rand: Random) = MIN_HEIGHT + rand.nextInt(3)

    override fun generate(world: WorldGenLevel, random: Random, origin: BlockPos, height: Int) {
        // The trunk fills origin up to height - 1.
        for (y in 0 until height) world.trunk(origin.m_6630_(y))
        // Two wide layers below the top of the trunk, then two narrow ones up to one above it.
        for (dy in -2..1) {
            // y = height - 1 + dy, so the layers sit at height - 3 and height - 2 with radius 2,
            // and at height - 1 and height with radius 1.
            val radius = if (dy < 0) 2 else 1
            for (dx in -radius..radius) for (dz in -radius..radius) {
                // Corners of the wide layers are left out at random, rounding the crown.
                if (abs(dx) == radius && abs(dz) == radius && (dy >= 0 || random.nextBoolean())) continue
                // The narrow layers always lose their corners, leaving a plus of five.
                world.leaf(origin.m_142082_(dx, height - 1 + dy, dz))
            }
        }
    }

    companion object {
        private const val MIN_HEIGHT = 4
    }
}
