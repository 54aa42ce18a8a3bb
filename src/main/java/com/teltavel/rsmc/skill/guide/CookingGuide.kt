/*
 * Describes one cooking recipe in the skill guide. The constructor builds a notification naming
 * the output and a tooltip with a description keyed by type above the input stacks. render draws
 * the output stack, then the required level, then the output name, all in one row.
 */
package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.screen.skills.guide.ScreenSkillGuide
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipItemStacks
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import com.teltavel.rsmc.util.RenderUtils
import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.Font
import net.minecraft.client.renderer.entity.ItemRenderer
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.item.ItemStack

class CookingGuide(
	inputs: List<ItemStack>,
	private val output: ItemStack,
	override val level: Int,
	type: String
) : Guide {

	/**
	 * Built once at construction from the output's m_41786_ value.
	 */
	override val notification = TranslatableComponent("guide.cooking.notification", output.m_41786_())

	override val tooltip = Tooltip(
		listOf(
			TooltipTextComponent(TranslatableComponent("guide.cooking.description.${type}")),
			TooltipItemStacks.single(inputs)
		)
	)

	override fun render(
		poses: PoseStack,
		screen: ScreenSkillGuide,
		x: Int,
		y: Int
	) {
		RenderSystem.m_69493_()

		RenderSystem.m_157429_(1.0f, 1.0f, 1.0f, 1.0f)

		val xRender = x + 1
		val yRender = y + 1

		val fontRenderer: Font = Minecraft.m_91087_().f_91062_
		val itemRenderer: ItemRenderer = Minecraft.m_91087_().m_91291_()

		itemRenderer.m_115123_(output, xRender, yRender)

		// The m_41613_ value is drawn as text only when it is above 1.
		if (output.m_41613_() > 1) {
			itemRenderer.m_115174_(fontRenderer, output, xRender, yRender, output.m_41613_().toString())
		}


		// A negative level is shown and compared as 0, so a level of -2 draws "0".
		val level = level.coerceAtLeast(0)
		val playerHasLevel = screen.skill.effectiveLevel >= level
		val levelString = level.toString()
		val levelWidth = fontRenderer.m_92895_(levelString)
		// The number is right-aligned so it ends at x + 38; with x = 10 and a width of 12 it
		// starts at 36. It is green when effectiveLevel reaches the level and red otherwise.
		fontRenderer.m_92883_(
			poses,
			levelString,
			(x + 38).toFloat() - levelWidth,
			y + 5.0f,
			if (playerHasLevel) Colors.green.dark else Colors.red.dark
		)

		RenderUtils.drawScaledFitText(
			poses,
			output.m_41786_(),
			1.0f,
			120,
			x + 42,
			y + 5,
			0xFFFFFF
		)

	}

}
