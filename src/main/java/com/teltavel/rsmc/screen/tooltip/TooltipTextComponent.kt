/*
 * A tooltip item that wraps one of several text components to maxWidth, choosing which one from
 * the world's game time. Width, height and render each recompute the wrapped lines independently.
 */
package com.teltavel.rsmc.screen.tooltip

import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.Minecraft
import net.minecraft.network.chat.Component
import net.minecraft.util.FormattedCharSequence

class TooltipTextComponent(
  private val components: List<Component>,
  private val maxWidth: Int = 150,
) : TooltipItem {
  constructor(component: Component, maxWidth: Int = 150) : this(listOf(component), maxWidth)

  override fun getWidth(): Int {
    // The width of the widest wrapped line.
    return getSplitText().maxOf { getFont().m_92724_(it) }
  }

  override fun getHeight(): Int {
    // Example: 3 wrapped lines with a font line height of 9 give 3 × 10 = 30.
    return getSplitText().size * getOffsetPerLine()
  }

  /**
   * The !! throws if this value is null.
   */
  private fun getBaseRenderIndex() = Minecraft.m_91087_().f_91073_!!.m_46467_() / 20L

  // Cycles through the components once per second of game time
  private fun getComponent(): Component {
    // Example: base index 7 with 3 components selects index 1; an empty list makes the modulo
    // throw an ArithmeticException.
    return components[(getBaseRenderIndex() % components.size).toInt()]
  }

  private fun getSplitText(): List<FormattedCharSequence> {
    return getFont().m_92923_(getComponent(), maxWidth)
  }

  private fun getOffsetPerLine() = getFont().f_92710_ + 1

  override fun render(poses: PoseStack, x: Int, y: Int, textColor: Int) {
    // Line n is drawn at y + n × (line height + 1), matching getHeight.
    getSplitText().forEachIndexed { index, text ->
      getFont()
        .m_92877_(poses, text, x.toFloat(), y.toFloat() + index * getOffsetPerLine(), textColor)
    }
  }
}
