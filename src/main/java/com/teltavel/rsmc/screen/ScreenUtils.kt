package com.teltavel.rsmc.screen

import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.gui.Font
import net.minecraft.network.chat.Component

object ScreenUtils {
    /** Draws text without a shadow, centred on x. */
    fun drawCenteredString(font: Font, poses: PoseStack, text: Component, x: Int, y: Int, color: Int) {
        // Half the width is rounded down: text 51 px wide at x 100 starts at 75.
        font.m_92889_(poses, text, (x - font.m_92852_(text) / 2).toFloat(), y.toFloat(), color)
    }
}
