/*
 * Sets one fixed block state at a feature origin after two checks, one on the origin and one on
 * the block beneath it. The result tells the caller whether anything was placed.
 */
package com.teltavel.rsmc.world.gen.feature.crop

import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration

/** Places state at the origin when it is air on solid ground, as a wild plant. */
class SingleBlockFeature(private val state: BlockState) : Feature<NoneFeatureConfiguration>(NoneFeatureConfiguration.f_67815_) {
    override fun m_142674_(context: FeaturePlaceContext<NoneFeatureConfiguration>): Boolean {
        val level = context.m_159774_()
        val origin = context.m_159777_()
        // If either check fails, false comes back and the level is untouched.
        if (!level.m_8055_(origin).m_60795_() || !level.m_8055_(origin.m_7495_()).m_60767_().m_76333_()) return false
        // Written with UPDATE_CLIENTS only, so clients see it but neighbours get no update.
        level.m_7731_(origin, state, Block.UPDATE_CLIENTS)
        return true
    }
}
