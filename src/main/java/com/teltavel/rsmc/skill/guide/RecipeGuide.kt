/*
 * A guide entry drawn as a titled icon followed by its level. Its tooltip lists the description
 * lines and then the input stacks in a grid. The single factory builds that tooltip from a flat
 * list of inputs.
 */
package com.teltavel.rsmc.skill.guide

import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.screen.skills.guide.ScreenSkillGuide
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipItemStacks
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import net.minecraft.network.chat.Component
import net.minecraft.world.item.ItemStack
import org.jline.terminal.Size

/** A recipe's guide. */
class RecipeGuide(
    override val level: Int,
    private val icon: TitledIcon,
    override val notification: Component?,
    override val tooltip: Tooltip,
) : Guide {
    override fun render(poses: PoseStack, screen: ScreenSkillGuide, x: Int, y: Int) {
        icon.render(poses, x, y)
        Guide.renderLevel(poses, screen, x, y, level)
    }

    /**
     * Inputs are split into rows of size.columns stacks, e.g. 5 inputs with 2 columns give rows of
     * 2, 2 and 1. A column count of 0 or less is raised to 1, because chunked rejects sizes below
     * 1.
     */
    companion object {
        /** One recipe. */
        fun single(
            inputs: List<ItemStack>,
            size: Size,
            description: List<Component>,
            icon: TitledIcon,
            level: Int,
            notification: Component? = null,
        ) = RecipeGuide(
            level,
            icon,
            notification,
            Tooltip(description.map { TooltipTextComponent(it) } + TooltipItemStacks(inputs.chunked(size.columns.coerceAtLeast(1)), size))
        )
    }
}
