/*
 * Supplies a new abyssal tendrils block on each invoke, built from ItemLibrary's hard-wood
 * material with chained properties, tied to the woodcutting skill and the "tendrils" key, needing
 * an axe at level 1.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.BlockAbyssal
import com.teltavel.rsmc.block.HarvestTool
import com.teltavel.rsmc.block.harvestTool
import com.teltavel.rsmc.library.renderType
import com.teltavel.rsmc.skill.Skills

import net.minecraft.world.level.block.state.BlockBehaviour

object AbyssalTendrils : () -> BlockAbyssal {
    override fun invoke(): BlockAbyssal {
        // Nothing here caches the block, so each call yields a separate object that the caller
        // must keep.
        return BlockAbyssal(
            BlockBehaviour.Properties.m_60939_(ItemLibrary.material_hard_wood)
                .m_60913_(10f, 10000f)
                .m_60955_(),
            Skills.WOODCUTTING,
            false,
            "tendrils"
        ).harvestTool(HarvestTool.Type.AXE, 1).renderType(AbyssalTendrilsRender)
    }
}
