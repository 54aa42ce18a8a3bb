/*
 * Draws text scaled to fit a width or centred on a point, and draws tooltip-style frames from
 * GuiUtils gradient rectangles. Both text helpers only work out a scale and an origin, then pass
 * them to drawScaled.
 */
package com.teltavel.rsmc.util

import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.math.Matrix4f
import net.minecraft.client.Minecraft
import net.minecraft.network.chat.Component
import net.minecraftforge.client.gui.GuiUtils

object RenderUtils {
    private val font get() = Minecraft.getInstance().font

    /** Draws the text at the scale, shrunk further so it is never wider than maxWidth. */
    fun drawScaledFitText(poses: PoseStack, text: Component, scale: Float, maxWidth: Int, x: Int, y: Int, color: Int) {
        val width = font.width(text) * scale
        // The text shrinks only when it is too wide. A text 200 wide at scale 1.5 is 300 wide, so
        // with maxWidth 150 the scale becomes 1.5 * 150 / 300 = 0.75 and the drawn width is
        // exactly 150.
        val fit = if (width > maxWidth) scale * maxWidth / width else scale
        drawScaled(poses, text, fit, x.toFloat(), y.toFloat(), color)
    }

    /** Draws the text centred on x. */
    fun drawCenteredScaledText(poses: PoseStack, scale: Float, text: Component, x: Int, y: Int, color: Int) {
        // Half the scaled width is taken off x: a text 100 wide at scale 2, centred on 200, starts
        // at 100.
        drawScaled(poses, text, scale, x - font.width(text) * scale / 2, y.toFloat(), color)
    }

    private fun drawScaled(poses: PoseStack, text: Component, scale: Float, x: Float, y: Float, color: Int) {
        poses.m_85836_()
        poses.m_85837_(x.toDouble(), y.toDouble(), 0.0)
        poses.m_85841_(scale, scale, 1f)
        // The text is drawn at (0, 0), so x, y and the scale reach it only through the pose calls
        // before it.
        font.draw(poses, text, 0f, 0f, color)
        poses.m_85849_()
    }

    /** The vanilla tooltip frame: background fill, then a border shading from the second colour to the third. */
    fun drawTooltipBackground(pose: Matrix4f, z: Int, x: Int, y: Int, width: Int, height: Int, background: Int, borderStart: Int, borderEnd: Int) {
        GuiUtils.drawGradientRect(pose, z, x - 3, y - 4, x + width + 3, y - 3, background, background)
        GuiUtils.drawGradientRect(pose, z, x - 3, y + height + 3, x + width + 3, y + height + 4, background, background)
        // The fill covers x - 3 to x + width + 3 and y - 3 to y + height + 3. One-pixel strips sit
        // above, below and at each side, which leaves the four outer corner pixels empty.
        GuiUtils.drawGradientRect(pose, z, x - 3, y - 3, x + width + 3, y + height + 3, background, background)
        GuiUtils.drawGradientRect(pose, z, x - 4, y - 3, x - 3, y + height + 3, background, background)
        GuiUtils.drawGradientRect(pose, z, x + width + 3, y - 3, x + width + 4, y + height + 3, background, background)
        // The side borders fade from borderStart at the top to borderEnd at the bottom, matching
        // the solid top and bottom rows.
        GuiUtils.drawGradientRect(pose, z, x - 3, y - 2, x - 2, y + height + 2, borderStart, borderEnd)
        GuiUtils.drawGradientRect(pose, z, x + width + 2, y - 2, x + width + 3, y + height + 2, borderStart, borderEnd)
        GuiUtils.drawGradientRect(pose, z, x - 3, y - 3, x + width + 3, y - 2, borderStart, borderStart)
        GuiUtils.drawGradientRect(pose, z, x - 3, y + height + 2, x + width + 3, y + height + 3, borderEnd, borderEnd)
    }
}
