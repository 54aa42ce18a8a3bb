/*
 * Builds a new burner block each time it is invoked. The firemaking requirement, a tier-based
 * value and the tint all come from one MetalItemKit, and the block is set to need a pickaxe.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockBurner
import com.teltavel.rsmc.block.HarvestTool
import com.teltavel.rsmc.block.harvestTool
import com.teltavel.rsmc.library.item.colors.BurnerColor
import com.teltavel.rsmc.library.renderType
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import net.minecraft.client.renderer.RenderType

internal class BurnerSupplier(private val metalItemKit: MetalItemKit) : () -> BlockBurner {

    override fun invoke(): BlockBurner {
        // The third argument is tierValue times 1200, converted to an Int, so a kit with tierValue
        // 2 passes 2400. harvestTool, tint and renderType are then chained onto the new block
        // before it is returned.
        return BlockBurner(
            MetalItemKit.METAL_PROPERTIES,
            SkillRequirements().require(
                Skills.FIREMAKING, metalItemKit.level, metalItemKit.experience
            ),
            (metalItemKit.tierValue * 1200).toInt()
        ).harvestTool(HarvestTool.Type.PICKAXE, 2)
            .tint(BurnerColor(metalItemKit.color))
            .renderType { RenderType.m_110463_() }
    }

}
