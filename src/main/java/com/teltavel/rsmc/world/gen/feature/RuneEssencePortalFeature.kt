/*
 * Places one rune essence portal block at the origin with no terrain checks and always reports
 * success. Being an object, a single shared instance serves every placement.
 */
package com.teltavel.rsmc.world.gen.feature

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration

object RuneEssencePortalFeature : Feature<NoneFeatureConfiguration>(NoneFeatureConfiguration.f_67815_) {

    override fun m_142674_(context: FeaturePlaceContext<NoneFeatureConfiguration>): Boolean {
        // The portal state is fetched from ItemLibrary on each call, not cached, so the registered
        // block is read at placement time.
        val portal = ItemLibrary.block_portal_rune_essence.get().m_49966_()

        val level = context.m_159774_()
        val origin = context.m_159777_()

        level.m_7731_(origin, portal, Block.UPDATE_CLIENTS)
        return true
    }
}
