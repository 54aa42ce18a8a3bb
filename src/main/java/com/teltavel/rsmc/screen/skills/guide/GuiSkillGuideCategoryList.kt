/*
 * Shows a scrolling column of guide category names and keeps track of which one is selected, so
 * that another list can read the choice through currentElement. The base list calls getSize,
 * renderElement and elementClicked. A left click stores the row index, and each later render
 * highlights that row.
 */
package com.teltavel.rsmc.screen.skills.guide

import com.teltavel.rsmc.screen.RSMCGuiScrollingList
import com.teltavel.rsmc.util.RenderUtils
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.gui.Gui
import net.minecraft.network.chat.TranslatableComponent

class GuiSkillGuideCategoryList(
    xPos: Int,
    yPos: Int,
    private val categories: List<String>
) : RSMCGuiScrollingList(xPos, yPos, WIDTH, HEIGHT, CATEGORY_HEIGHT) {

    /**
     * The selection starts at the first category, so the list needs at least one category: with an
     * empty list, reading currentElement throws.
     */
    private var currentIndex = 0

    val currentElement: String
        get() = categories[currentIndex]

    override fun getSize(): Int {
        return categories.size
    }

    override fun elementClicked(index: Int, button: Int) {
        // Only button 0 changes the selection, and any other button leaves it as it is.
        if (button == 0) {
            currentIndex = index
        }
    }

    override fun renderElement(poses: PoseStack, index: Int, x: Int, y: Int) {
        if (index == currentIndex) {
            Gui.m_93172_(poses, x, y, x + WIDTH, y + CATEGORY_HEIGHT, 0x30FFFFFF)
        }
        // The text starts 2 pixels in and is fitted to WIDTH - 4 = 60, which leaves a 2-pixel
        // margin on each side.
        RenderUtils.drawScaledFitText(
            poses,
            TranslatableComponent(categories[index]),
            1F,
            WIDTH - 4, x + 2, y + 5, 0xFFFFFF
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

    }

    companion object {
        private const val WIDTH = 64
        private const val HEIGHT = 216
        private const val CATEGORY_HEIGHT = 18
    }
}
