/*
 * Places a rune altar ruin: the rune's ruins block at the origin, registered with RuinsLocator,
 * and twelve random-height stone posts around it. Natural placement first reads the generation
 * type from RSMCConfig, then checks the ground materials. PRESET never places anything, and ONE
 * stops once the world already has ruins of this rune. The companion placeRuins does no checks, so
 * any caller can build a ruin directly.
 */
package com.teltavel.rsmc.world.gen.feature

import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.world.runecrafting.RuinsLocator
import java.util.Random
import net.minecraft.core.BlockPos
import net.minecraft.server.level.WorldGenRegion
import net.minecraft.world.level.WorldGenLevel
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.levelgen.Heightmap
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration

/**
 * One instance serves one rune; rune.ruins is both the block placed and the key used for
 * RuinsLocator counts.
 */
class RuneAltarRuinsFeature(private val rune: RuneItemKit) : Feature<NoneFeatureConfiguration>(NoneFeatureConfiguration.f_67815_) {
    override fun m_142674_(context: FeaturePlaceContext<NoneFeatureConfiguration>): Boolean {
        val type = RSMCConfig.runeAltarGenerationType.get()
        // Assumes the level is a WorldGenRegion; any other WorldGenLevel makes this cast throw.
        val level = context.m_159774_() as WorldGenRegion
        val world = level.m_6018_()
        val origin = context.m_159777_()

        if (type == GenerationType.PRESET) return false
        if (type == GenerationType.ONE) {
            // Counts world-wide ruins of this rune, so with ONE the first successful placement
            // blocks every later one.
            val count = RuinsLocator.getRuinsCount(world, rune.ruins)
            if (count >= 1) return false
        }
        // Rejects an origin whose material passes m_76333_ but not m_76336_, or passes m_76332_.
        if (level.m_8055_(origin).m_60767_().let { material -> (material.m_76333_() && !material.m_76336_()) || material.m_76332_()})
            return false
        // The block below the origin must pass m_76333_ for the altar to have footing.
        if (!level.m_8055_(origin.m_7495_()).m_60767_().m_76333_())
            return false

        return placeRuins(context.m_159774_(), context.m_159776_(), origin, rune)
    }

    enum class GenerationType {
        PRESET, ONE, MANY
    }

    companion object {
        /**
         * Always returns true. The corner posts at (±3, ±3) reach at most 2 blocks high. The eight
         * side posts at (±4, ±1) and (±1, ±4) reach at most 3.
         */
        fun placeRuins(level: WorldGenLevel, random: Random, origin: BlockPos, rune: RuneItemKit): Boolean {
            level.m_7731_(origin, rune.ruins.m_49966_(), Block.UPDATE_CLIENTS)
            RuinsLocator.addAltarRuins(level.m_6018_(), rune.ruins, origin)
            // add pillars around altar
            val altarStone = ItemLibrary.block_rune_altar_stone.get().m_49966_()
            generatePost(level, origin.m_142082_(-3, 0, -3), altarStone, 2, random)
            generatePost(level, origin.m_142082_(-3, 0, 3), altarStone, 2, random)
            generatePost(level, origin.m_142082_(3, 0, -3), altarStone, 2, random)
            generatePost(level, origin.m_142082_(3, 0, 3), altarStone, 2, random)

            generatePost(level, origin.m_142082_(4, 0, -1), altarStone, 3, random)
            generatePost(level, origin.m_142082_(4, 0, 1), altarStone, 3, random)
            generatePost(level, origin.m_142082_(-4, 0, -1), altarStone, 3, random)
            generatePost(level, origin.m_142082_(-4, 0, 1), altarStone, 3, random)

            generatePost(level, origin.m_142082_(-1, 0, 4), altarStone, 3, random)
            generatePost(level, origin.m_142082_(1, 0, 4), altarStone, 3, random)
            generatePost(level, origin.m_142082_(-1, 0, -4), altarStone, 3, random)
            generatePost(level, origin.m_142082_(1, 0, -4), altarStone, 3, random)

            return true
        }

        private fun generatePost(world: WorldGenLevel, pos: BlockPos, stone: BlockState, height: Int, random: Random) {
            // Each post starts at the OCEAN_FLOOR_WG height of its own column, not at the origin's
            // y, so posts follow uneven ground.
            val ground = world.m_5452_(Heightmap.Types.OCEAN_FLOOR_WG, pos)
            // Averaging two draws favours middle heights: with height 3 each draw is 0 to 3, and
            // draws of 3 and 0 give (3+0)/2 = 1. A result of 0 places no stone.
            val postHeight = (random.nextInt(height + 1) + random.nextInt(height + 1)) / 2

            for (y in 0 until postHeight) {
                world.m_7731_(ground.m_6630_(y), stone, Block.UPDATE_CLIENTS)
            }
        }
    }
}
