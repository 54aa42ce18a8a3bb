/*
 * Describes one prayer in the prayer guide. Level and tooltip are read from the prayer on each
 * access, while the notification is built once. render draws the prayer icon, then the level
 * right-aligned in green or red, then the prayer name beside it.
 */
package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.screen.skills.guide.ScreenSkillGuide
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.prayer.Prayer
import com.teltavel.rsmc.util.RenderUtils
import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.Font
import net.minecraft.client.gui.GuiComponent
import net.minecraft.network.chat.TranslatableComponent
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn

class PrayerGuide(
	private val prayer: Prayer
) : Guide {

	override val notification = TranslatableComponent("guide.prayer.notification", prayer.displayName)

	/**
	 * Falls back to 0 when the prayer has no PRAYER requirement.
	 */
	override val level: Int get() = prayer.requirements.getRequirement(Skills.PRAYER)?.level ?: 0

	override val tooltip: Tooltip get() = Tooltip(listOf(TooltipTextComponent(prayer.description)))

	@OnlyIn(Dist.CLIENT)
	override fun render(
		poses: PoseStack,
		screen: ScreenSkillGuide,
		x: Int,
		y: Int
	) {
		RenderSystem.m_69493_()
		RenderSystem.m_157429_(1.0f, 1.0f, 1.0f, 1.0f)
		RenderSystem.m_157456_(0, prayer.icon)
		GuiComponent.m_93133_(poses, x + 2, y + 1, 0f, 0f, 16, 16, 16, 16)

		// A missing requirement already yields 0, and a negative requirement level is also shown
		// as 0.
		val level = level.coerceAtLeast(0)
		val playerHasLevel = screen.skill.effectiveLevel >= level
		val levelString = level.toString()
		val fontRenderer: Font = Minecraft.m_91087_().f_91062_
		val levelWidth = fontRenderer.m_92895_(levelString)
		// The number ends at x + 38 whatever its width, and turns green once effectiveLevel
		// reaches the level.
		fontRenderer.m_92883_(
			poses,
			levelString,
			(x + 38).toFloat() - levelWidth,
			y + 5.0f,
			if (playerHasLevel) Colors.green.dark else Colors.red.dark
		)

		RenderUtils.drawScaledFitText(
			poses,
			prayer.displayName,
			1.0f,
			120,
			x + 42,
			y + 5,
			0xFFFFFF
		)
	}

}
