/*
 * Lists the guides of the category selected in the category list. It calls back into
 * ScreenSkillGuide for drawing and for the skill's tooltip colours. Because getGuides is a
 * function, each call reads the current category again, so the rows follow a new selection without
 * rebuilding this list. Tooltips appear only while Screen.m_96638_() returns true.
 */
package com.teltavel.rsmc.screen.skills.guide

import com.teltavel.rsmc.screen.RSMCGuiScrollingList
import com.teltavel.rsmc.skill.guide.Guide
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.gui.screens.Screen

class GuiSkillGuideGuideList(
    private val screenSkillGuide: ScreenSkillGuide,
    xPos: Int,
    yPos: Int,
    private val getGuides: () -> List<Guide>
) : RSMCGuiScrollingList(xPos, yPos, WIDTH, HEIGHT, GUIDE_HEIGHT) {

    override fun getSize(): Int {
        return getGuides().size
    }

    override fun elementClicked(index: Int, button: Int) {

    }

    override fun renderElement(poses: PoseStack, index: Int, x: Int, y: Int) {
        // getOrNull skips any index past the end of the current list, which can shrink when the
        // selected category changes.
        val guide = getGuides().getOrNull(index) ?: return
        guide.render(poses, screenSkillGuide, x, y)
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
        // The guide is looked up again here for the same reason, so hovering a row that is now out
        // of range draws nothing.
        val guide = getGuides().getOrNull(index) ?: return

        // Destructuring needs colors to provide at least two components: the first is passed as
        // the background and the second as the border start.
        val (backgroundColor, borderStart) = screenSkillGuide.skill.skillBase.colors

        // Second border colour: the first one at half brightness, same alpha
        guide.tooltip.render(
            poses,
            mouseX,
            mouseY,
            screenWidth,
            screenHeight,
            backgroundColor,
            borderStart,
            (borderStart and 16711422) shr 1 or (borderStart and -16777216)
        )
    }

    companion object {
        private const val WIDTH = 170
        private const val HEIGHT = 216
        private const val GUIDE_HEIGHT = 18
    }
}
