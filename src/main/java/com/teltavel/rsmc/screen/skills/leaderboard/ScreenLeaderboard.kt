/*
 * Shows a 176x226 leaderboard panel that holds one scrolling list of LeaderboardElement rows, with
 * the screen title at the top and an info line near the bottom. The list is built once from the
 * elements passed in, so showing new data means building a new screen. Scrolls and clicks go to
 * the list first. A scroll the list does not take returns false, while an unhandled click falls
 * through to Screen's own handling. m_7379_ switches back to the ScreenSkills this screen was
 * given.
 */
package com.teltavel.rsmc.screen.skills.leaderboard

import com.teltavel.rsmc.screen.ScreenUtils
import com.teltavel.rsmc.screen.skills.ScreenSkills
import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screens.Screen
import net.minecraft.client.renderer.GameRenderer
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.resources.ResourceLocation

class ScreenLeaderboard(
    title: Component,
    elements: List<LeaderboardElement>,
    private val skillsScreen: ScreenSkills
) : Screen(title) {

    /**
     * At 13,13 and 150 wide, the list leaves 13 pixels on each side of the 176-wide panel: 13 +
     * 150 + 13 = 176.
     */
    private val leaderboardList = GuiLeaderboardList(13, 13, elements)

    override fun m_6050_(x: Double, y: Double, delta: Double): Boolean {
        val bgWidth = xSize
        val bgHeight = ySize

        // Centres the 176x226 panel, e.g. a 400x300 screen gives left = 112 and top = 37.
        val left: Int = (this.f_96543_ - bgWidth) / 2
        val top: Int = (this.f_96544_ - bgHeight) / 2

        if (leaderboardList.mouseScrolled(left, top, x, y, delta)) {
            return true
        }
        return false
    }

    override fun m_7379_() {
        Minecraft.m_91087_().m_91152_(skillsScreen)
    }

    override fun m_6375_(x: Double, y: Double, button: Int): Boolean {
        if (leaderboardList.mouseClicked(button)) {
            return true
        }
        // Only clicks the list does not take reach Screen's own handling.
        return super.m_6375_(x, y, button)
    }

    override fun m_7043_(): Boolean {
        return false
    }

    /**
     * The order matters: m_7333_ runs first, then BACKGROUND is set through RenderSystem and drawn
     * at the centred origin, then the text, and the list last so it lies on top.
     */
    override fun m_6305_(poses: PoseStack, mouseX: Int, mouseY: Int, partialTicks: Float) {
        m_7333_(poses)
        val bgWidth = xSize
        val bgHeight = ySize

        val x: Int = (this.f_96543_ - bgWidth) / 2
        val y: Int = (this.f_96544_ - bgHeight) / 2

        RenderSystem.m_157427_(GameRenderer::m_172817_)
        RenderSystem.m_157429_(1F, 1F, 1F, 1F)
        RenderSystem.m_157456_(0, BACKGROUND)

        m_93228_(poses, x, y, 0, 0, bgWidth, bgHeight)

        ScreenUtils.drawCenteredString(
            f_96547_, poses, f_96539_,
            f_96543_ / 2,
            y + 3,
            0xFF000000.toInt()
        )

        // The info line sits at y + 215, 11 pixels above the panel's bottom edge at 226.
        ScreenUtils.drawCenteredString(
            f_96547_, poses,
            TranslatableComponent("gui.leaderboard.info"),
            f_96543_ / 2,
            y + 215,
            0xFF000000.toInt()
        )

        leaderboardList.drawScreen(poses, x, y, mouseX, mouseY, f_96543_, f_96544_)
    }

    companion object {
        private val BACKGROUND = ResourceLocation("rsmc", "textures/gui/leaderboard.png")
        private const val xSize = 176
        private const val ySize = 226
    }
}
