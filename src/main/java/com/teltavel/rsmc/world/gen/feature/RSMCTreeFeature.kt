/*
 * Base class for tree features: it builds fixed trunk and leaf block states once, and hands
 * subclasses two level helpers that write them. Natural placement draws a height from getHeight,
 * checks the ground and the origin, resets the block below, and then calls the four-argument
 * generate. The BlockGenerator path skips those checks and only draws a height.
 */
package com.teltavel.rsmc.world.gen.feature

import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.world.BlockGenerator
import com.teltavel.rsmc.world.canSustainPlant
import com.teltavel.rsmc.world.setIfAir
import java.util.Random
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.world.level.WorldGenLevel
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.LeavesBlock
import net.minecraft.world.level.block.RotatedPillarBlock
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration
import net.minecraftforge.common.IPlantable

abstract class RSMCTreeFeature(trunk: Block, leaf: Block) :
    Feature<NoneFeatureConfiguration>(NoneFeatureConfiguration.f_67815_), BlockGenerator {

    /**
     * Builds the tree from a wood kit, using its log_gen block as the trunk and its leaves block
     * as the leaf.
     */
    constructor(wood: WoodItemKit): this(wood.log_gen, wood.leaves)

    /**
     * Sets the pillar axis to Y so every trunk block placed by this feature stands vertically.
     */
    private val trunk: BlockState = trunk.m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.Y)

    /**
     * Sets LeavesBlock.f_54418_ to 1 once, so every leaf placed shares this state.
     */
    private val leaf: BlockState = leaf.m_49966_().m_61124_(LeavesBlock.f_54418_, 1)

    /**
     * Extension helpers so subclass generate bodies can write level.trunk(pos) and
     * level.leaf(pos).
     */
    fun WorldGenLevel.trunk(pos: BlockPos) {
        this.m_7471_(pos, false)
        this.m_7731_(pos, this@RSMCTreeFeature.trunk, Block.UPDATE_CLIENTS)
    }

    /**
     * Leaves go through setIfAir, while trunk writes are not conditional.
     */
    fun WorldGenLevel.leaf(pos: BlockPos) {
        setIfAir(pos, this@RSMCTreeFeature.leaf)
    }

    final override fun m_142674_(context: FeaturePlaceContext<NoneFeatureConfiguration>):
            Boolean {
        val level = context.m_159774_()
        val origin = context.m_159777_()
        val random = context.m_159776_()

        // Height is drawn before any check because canSustainPlant takes it; a failed placement
        // still consumes random values.
        val height = getHeight(random)
        val pos = origin.m_7495_()

        if (!level.canSustainPlant(pos, Blocks.f_50036_ as IPlantable, height)) return false
        if (!level.m_8055_(origin).m_60795_()) return false
        // Only runs after both checks pass, so a rejected placement leaves the world untouched.
        level.m_7731_(origin.m_7495_(), Blocks.f_50493_.m_49966_(), Block.UPDATE_CLIENTS)

        generate(level, random, origin, height)
        return true
    }

    /**
     * Entry point for BlockGenerator callers: it does no ground or origin checks and draws its own
     * height.
     */
    final override fun generate(
        level: WorldGenLevel,
        random: Random,
        origin: BlockPos,
    ) {
        generate(level, random, origin, getHeight(random))
    }

    abstract fun getHeight(rand: Random): Int

    abstract fun generate(world: WorldGenLevel, random: Random, origin: BlockPos, height: Int)
}
