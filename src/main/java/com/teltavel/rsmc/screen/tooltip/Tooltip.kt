/*
 * Draws a vertical stack of tooltip items beside the cursor over a background box sized to the
 * widest item and the summed item heights. It shifts the box left or up to keep it within the
 * screen. It raises the item renderer's blit offset for the duration of the draw and restores it
 * afterwards.
 */
package com.teltavel.rsmc.screen.tooltip

import com.teltavel.rsmc.util.RenderUtils
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.Minecraft

class Tooltip(private val items: List<TooltipItem>) {
  /**
   * maxOf throws on an empty list, so render checks for emptiness before any size is read.
   */
  private fun getWidth() = items.maxOf { it.getWidth() }

  private fun getHeight() = items.sumOf { it.getHeight() }

  fun render(
    poses: PoseStack,
    mouseX: Int,
    mouseY: Int,
    screenWidth: Int,
    screenHeight: Int,
    background: Int,
    borderStart: Int,
    borderEnd: Int,
  ) {
    if (items.isEmpty()) {
      return
    }

    val x = mouseX + 12
    val y = mouseY - 12

    // Example: screenWidth 320, width 100, mouseX 250 gives x 262, and 362 > 320 puts renderX at
    // 220; renderY applies the same clamp with an extra margin of 6.
    val renderX = if (x + getWidth() > screenWidth) screenWidth - getWidth() else x
    val renderY =
      if (y + getHeight() + 6 > screenHeight) screenHeight - getHeight() - 6 else y

    // Raise the item renderer's blit offset so the tooltip draws above items
    val savedBlitOffset = Minecraft.m_91087_().m_91291_().f_115093_
    Minecraft.m_91087_().m_91291_().f_115093_ = 400f

    poses.m_85836_()
    val pose = poses.m_85850_().m_85861_()
    RenderUtils.drawTooltipBackground(
      pose,
      400,
      renderX,
      renderY,
      getWidth(),
      getHeight() - 2,
      background,
      borderStart,
      borderEnd,
    )
    // Applied after the background and before the items, using the same 400 level as the
    // background and blit offset.
    poses.m_85837_(0.0, 0.0, 400.0)

    var yOffset = 0

    // Example: heights 10 then 20 draw at renderY and renderY + 10; borderStart serves as each
    // item's text color.
    items.forEach {
      it.render(poses, renderX, renderY + yOffset, borderStart)
      yOffset += it.getHeight()
    }

    poses.m_85849_()

    // Restores the value read before drawing so later rendering sees the original offset.
    Minecraft.m_91087_().m_91291_().f_115093_ = savedBlitOffset
  }
}
