package com.teltavel.rsmc.screen.tooltip

import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.Font

/** One part of a composite tooltip, stacked below the previous part. */
interface TooltipItem {
    fun getWidth(): Int

    fun getHeight(): Int

    fun render(poses: PoseStack, x: Int, y: Int, textColor: Int)

    /**
     * Defaults to the client's font, which TooltipItemStacks also draws counts with.
     */
    fun getFont(): Font = Minecraft.m_91087_().f_91062_
}
