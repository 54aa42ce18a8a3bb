/*
 * Sets the seaweed plant's default state at a feature origin. This only happens when the origin
 * holds Blocks.f_49990_ and the block under it passes the same ground test the other crop features
 * use.
 */
package com.teltavel.rsmc.world.gen.feature.crop

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration

/** Places the seaweed plant at the origin when it is water over solid ground. */
object SeaweedFeature : Feature<NoneFeatureConfiguration>(NoneFeatureConfiguration.f_67815_) {
    override fun m_142674_(context: FeaturePlaceContext<NoneFeatureConfiguration>): Boolean {
        val level = context.m_159774_()
        val origin = context.m_159777_()
        // A mismatch in either test returns false without touching the level, so the origin stays
        // as the game left it.
        if (level.m_8055_(origin).m_60734_() != Blocks.f_49990_ || !level.m_8055_(origin.m_7495_()).m_60767_().m_76333_()) return false
        // UPDATE_CLIENTS sends the change to clients without the neighbour-update flag.
        level.m_7731_(origin, ItemLibrary.seaweed.plant.m_49966_(), Block.UPDATE_CLIENTS)
        return true
    }
}
