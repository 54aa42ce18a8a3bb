/*
 * Defines what every skill guide entry exposes: a level, an optional notification, a tooltip and a
 * client-only render, with entries ordered by level. The companion holds shared drawing helpers.
 * They reuse one font and one item renderer, both taken from the Minecraft instance when the
 * companion is first used.
 */
package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.screen.skills.guide.ScreenSkillGuide
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.util.RenderUtils
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.Minecraft
import net.minecraft.network.chat.Component
import net.minecraft.world.item.ItemStack
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn
import net.minecraftforge.client.RenderProperties

interface Guide : Comparable<Guide> {

	val level: Int

	val notification: Component?

	val tooltip: Tooltip

	@OnlyIn(Dist.CLIENT)
	fun render(poses: PoseStack, screen: ScreenSkillGuide, x: Int, y: Int)

	/**
	 * Sorting guides puts lower levels first, and equal levels compare as 0 however else the
	 * guides differ.
	 */
	override fun compareTo(other: Guide): Int = level.compareTo(other.level)

	companion object {

		fun renderStackOnly(x: Int, y: Int, stack: ItemStack){
			val xRender = x + 1
			val yRender = y + 1

			itemRenderer.m_174253_(stack, xRender, yRender, 0xffffff)
			// Uses the font that RenderProperties gives for the stack when it returns one, and
			// otherwise the shared font.
			itemRenderer.m_115169_(RenderProperties.get(stack).getFont(stack) ?: font, stack, xRender, yRender)
		}

		fun renderTitle(poses: PoseStack, x: Int, y: Int, title: Component){
			RenderUtils.drawScaledFitText(
				poses,
				title,
				1.0f,
				120,
				x + 42,
				y + 5,
				0xFFFFFF
			)
		}

		fun renderStack(poses: PoseStack, x: Int, y: Int, stack: ItemStack){
			renderStackOnly(x, y, stack)
			renderTitle(poses, x, y, stack.m_41786_())
		}

		// Draws the level as given, without clamping negatives, right-aligned so it ends at x +
		// 38.
		fun renderLevel(poses: PoseStack, screen: ScreenSkillGuide, x: Int, y: Int, level: Int){
			val playerHasLevel = screen.skill.effectiveLevel >= level
			val levelString = level.toString()
			val levelWidth = font.m_92895_(levelString)
			font.m_92883_(
				poses,
				levelString,
				(x + 38).toFloat() - levelWidth,
				y + 5.0f,
				if (playerHasLevel) Colors.green.dark else Colors.red.dark
			)
		}

		private val font = Minecraft.m_91087_().f_91062_
		private val itemRenderer = Minecraft.m_91087_().m_91291_()

	}

}
