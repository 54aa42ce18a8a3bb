/*
 * Shows leaderboard entries as numbered rows, one for each LeaderboardElement. A row is coloured
 * differently when its uuid equals the one read from Minecraft.m_91087_().f_91074_. Each line is
 * the index plus one, a dot and the element's display name, centred in the row. Entries that have
 * a tooltip show it with a black background and white borders, and only while Screen.m_96638_()
 * returns true.
 */
package com.teltavel.rsmc.screen.skills.leaderboard

import com.teltavel.rsmc.screen.RSMCGuiScrollingList
import com.teltavel.rsmc.util.RenderUtils
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screens.Screen
import net.minecraft.network.chat.MutableComponent
import net.minecraft.network.chat.TextComponent

class GuiLeaderboardList(
    xPos: Int,
    yPos: Int,
    private val elements: List<LeaderboardElement>
) : RSMCGuiScrollingList(xPos, yPos, WIDTH, HEIGHT, ROW_HEIGHT) {

    override fun getSize(): Int {
        return elements.size
    }

    override fun elementClicked(index: Int, button: Int) {

    }

    override fun renderElement(poses: PoseStack, index: Int, x: Int, y: Int) {
        val element = elements.getOrNull(index) ?: return
        // The safe call lets rows still render when f_91074_ is null.
        val isPlayer = element.uuid == Minecraft.m_91087_().f_91074_?.m_142081_()
        val color = if (isPlayer) 0xFF9900 else 0xFFFFFF
        // The rank is index + 1, so the first row reads "1. " followed by the display name.
        val line: MutableComponent = TextComponent("${index + 1}. ").m_7220_(element.displayName)
        // x + 75 is half of WIDTH 150, which centres the line within the row.
        RenderUtils.drawCenteredScaledText(
            poses,
            1f,
            line,
            x + 75,
            y + 5,
            color
        )
    }

    override fun elementMouseOver(
        poses: PoseStack,
        index: Int,
        mouseX: Int,
        mouseY: Int,
        screenWidth: Int,
        screenHeight: Int
    ) {
        if (!Screen.m_96638_()) {
            return
        }
        val element = elements.getOrNull(index) ?: return
        // Elements without a tooltip return here and show nothing on hover.
        val tooltip = element.tooltip ?: return

        val backgroundColor = 0xFF000000

        // Second border colour: the first one at half brightness, same alpha
        tooltip.render(
            poses,
            mouseX,
            mouseY,
            screenWidth,
            screenHeight,
            backgroundColor.toInt(),
            0xFFFFFFFF.toInt(),
            (0xFFFFFFFF.toInt() and 16711422) shr 1 or (0xFFFFFFFF.toInt() and -16777216)
        )
    }

    companion object {
        private const val WIDTH = 150
        private const val HEIGHT = 216
        private const val ROW_HEIGHT = 18
    }
}
