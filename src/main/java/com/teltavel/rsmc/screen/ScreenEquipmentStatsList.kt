/*
 * Scrolling list of equipment stat bonuses, fed by a supplier of (stat, value) pairs and laid out
 * as 18-high rows in an 88 by 112 area. The row count and each row are read fresh from getStats,
 * so the list follows changes in the source. Clicking and hovering over rows do nothing.
 */
package com.teltavel.rsmc.screen

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.util.RenderUtils
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.network.chat.TextComponent

class ScreenEquipmentStatsList(xPos: Int, yPos: Int, private val getStats: () -> List<Pair<EquipmentStat, Int>>) : RSMCGuiScrollingList(xPos, yPos, WIDTH, HEIGHT, STAT_HEIGHT) {
    /**
     * Invokes the supplier on every call, so the count is never cached.
     */
    override fun getSize() = getStats.invoke().size
    override fun elementClicked(index: Int, button: Int) {}

    companion object {
        private const val STAT_HEIGHT = 18
        private const val HEIGHT = 112
        private const val WIDTH = 88
    }

    override fun renderElement(poses: PoseStack, index: Int, x: Int, y: Int) {

        // If the list shrank between the size query and this render, an out-of-range index returns
        // without drawing instead of throwing.
        val (stat, value) = getStats.invoke().getOrNull(index) ?: return

        // Non-negative values gain a plus sign: 0 shows as +0 in green, and -3 shows as -3 in red.
        val text = if (value < 0) "$value" else "+$value"
        val color = if (value < 0) Colors.red.dark else Colors.green.dark

        // The value starts at x+2 fitted to 84 wide. The stat name starts 34 further right, at
        // x+36, fitted to 50 wide.
        RenderUtils.drawScaledFitText(poses, TextComponent(text), 1f, 84, x + 2, y + 5, color)
        RenderUtils.drawScaledFitText(poses, stat.displayName, 1f, 50, x + 2 + 34, y + 5, color)
    }

    override fun elementMouseOver(poses: PoseStack, index: Int, mouseX: Int, mouseY: Int, screenWidth: Int, screenHeight: Int) {

    }
}
