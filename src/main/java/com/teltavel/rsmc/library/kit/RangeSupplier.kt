/*
 * Builds a range block on each invoke. The block needs the kit's cooking level, a pickaxe with
 * harvest argument 2, and takes the kit's metal color as its tint.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockRange
import com.teltavel.rsmc.block.HarvestTool
import com.teltavel.rsmc.block.harvestTool
import com.teltavel.rsmc.library.renderType
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import net.minecraft.client.renderer.RenderType

internal class RangeSupplier(
    private val metalItemKit: MetalItemKit,
) : () -> BlockRange {
    override fun invoke(): BlockRange {
        // The third argument is (tierValue - 1) / 50.0, so tierValue 1 gives 0.0 and tierValue 6
        // gives 0.1. Unlike the burner, only a level is required here, with no experience value.
        return BlockRange(
            MetalItemKit.METAL_PROPERTIES,
            SkillRequirements().require(Skills.COOKING, metalItemKit.level),
            (metalItemKit.tierValue - 1) / 50.0,
        ).harvestTool(HarvestTool.Type.PICKAXE, 2).tint(metalItemKit.color)
            .renderType { RenderType.m_110463_() }
    }
}
