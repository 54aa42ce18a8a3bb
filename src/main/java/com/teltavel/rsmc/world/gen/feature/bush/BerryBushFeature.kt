/*
 * Places a small cross of the given bush state: the origin, its four horizontal neighbours and the
 * block above. The origin and the block below it must pass the checks first. The result reports
 * whether the feature ran.
 */
package com.teltavel.rsmc.world.gen.feature.bush

import com.teltavel.rsmc.world.setIfAir
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration

/** A berry bush. */
class BerryBushFeature(private val state: BlockState) : Feature<NoneFeatureConfiguration>(NoneFeatureConfiguration.f_67815_) {
    override fun m_142674_(context: FeaturePlaceContext<NoneFeatureConfiguration>): Boolean {
        val level = context.m_159774_()
        val origin = context.m_159777_()
        // Two tests must both pass, one on the origin and one on the block under it. If either
        // fails, nothing is placed and the feature reports false.
        if (!level.m_8055_(origin).m_60795_() || !level.m_8055_(origin.m_7495_()).m_60767_().m_76333_()) return false
        // Each of the six positions goes through setIfAir, so positions it skips do not change the
        // true result.
        listOf(origin, origin.m_142082_(1, 0, 0), origin.m_142082_(-1, 0, 0), origin.m_142082_(0, 0, 1), origin.m_142082_(0, 0, -1), origin.m_7494_())
            .forEach { level.setIfAir(it, state) }
        return true
    }
}
