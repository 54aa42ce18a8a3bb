/*
 * Describes one seed in the farming guide. Its tooltip shows an environment description and the
 * plot's layout, and it renders through the shared Guide helpers.
 */
package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.screen.skills.guide.ScreenSkillGuide
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipItemStacks
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import com.teltavel.rsmc.skill.farming.conditions.patches.FarmingPatch
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.item.ItemStack
import org.jline.terminal.Size

class PlantedItemGuide(
	override val level: Int,
	private val seed: ItemStack,
	plot: FarmingPatch,
	descriptionKey: String
): Guide {

	override val tooltip: Tooltip = Tooltip(
		listOf(
			TooltipTextComponent(TranslatableComponent("guide.farming.environment.${descriptionKey}")),
			TooltipItemStacks(
				plot.layout.map { it.toList() }, with (plot) { Size(height, width) }
			)
		)
	)

	/**
	 * A getter, so a new component is built on every access.
	 */
	override val notification: Component get() = TranslatableComponent("guide.farming.notification", seed.m_41786_())

	override fun render(poses: PoseStack, screen: ScreenSkillGuide, x: Int, y: Int) {
		Guide.renderStack(poses, x, y, seed)
		// The level is passed unclamped, so a negative value is drawn as it is.
		Guide.renderLevel(poses, screen, x, y, level)
	}

}
