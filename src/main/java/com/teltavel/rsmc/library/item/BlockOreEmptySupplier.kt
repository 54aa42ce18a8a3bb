/*
 * Builds the empty ore block in two stages. First it makes the properties from a material and two
 * float settings, then it builds the block and applies a pickaxe harvest tool, a white tint and
 * its render type.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.BlockEmptyOre
import com.teltavel.rsmc.block.HarvestTool
import com.teltavel.rsmc.block.harvestTool
import com.teltavel.rsmc.library.renderType
import com.teltavel.rsmc.library.tint
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.material.Material

object BlockOreEmptySupplier : () -> BlockEmptyOre {
    override fun invoke(): BlockEmptyOre {
        return BlockBehaviour.Properties.m_60939_(Material.f_76278_)
            .m_60913_(1.5f, 10000.0f)
            .let { BlockEmptyOre(it) }
            .harvestTool(HarvestTool.Type.PICKAXE)
            .tint(0xFFFFFF)
            .renderType(BlockOreEmptyRenderType)
    }
}
