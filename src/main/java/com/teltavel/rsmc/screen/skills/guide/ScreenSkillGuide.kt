/*
 * Shows a skill's guide as a 256x240 panel, with the category list on the left, the guide list
 * beside it, the screen title and a help line. The guide list reads its rows through a lambda over
 * categoryList.currentElement, so picking a category changes the guides on the next frame. Scroll
 * and click events go to the category list first and then to the guide list. The first list that
 * reports handling an event ends it. The m_7379_ override switches back to the ScreenSkills that
 * was passed in.
 */
package com.teltavel.rsmc.screen.skills.guide

import com.teltavel.rsmc.screen.ScreenUtils
import com.teltavel.rsmc.screen.skills.ScreenSkills
import com.teltavel.rsmc.skill.Skill
import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screens.Screen
import net.minecraft.client.renderer.GameRenderer
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.resources.ResourceLocation

class ScreenSkillGuide(
    private val skillsScreen: ScreenSkills,
    val skill: Skill,
    title: Component
) : Screen(title) {

    private val skillGuide = skill.skillBase.skillGuide

    private val categoryList = GuiSkillGuideCategoryList(
        xPos = 8,
        yPos = 12,
        categories = skillGuide.categories
    )

    /**
     * The xPos of 78 is the category list's 8 plus its width of 64, plus a 6-pixel gap. At 170
     * wide the list ends at 248, inside the 256-wide panel.
     */
    private val guideList = GuiSkillGuideGuideList(
        this,
        xPos = 78,
        yPos = 12
    ) {
        skillGuide.getGuides(categoryList.currentElement)
    }

    /**
     * Works out the same panel origin that m_6305_ uses, so both lists receive the same offsets
     * that drawing gives them.
     */
    override fun m_6050_(x: Double, y: Double, delta: Double): Boolean {
        val bgWidth = xSize
        val bgHeight = ySize

        // These offsets centre the 256x240 background, e.g. a 480-wide screen gives left = 112.
        val left: Int = (this.f_96543_ - bgWidth) / 2
        val top: Int = (this.f_96544_ - bgHeight) / 2

        if (categoryList.mouseScrolled(left, top, x, y, delta)) {
            return true
        }

        if (guideList.mouseScrolled(left, top, x, y, delta)) {
            return true
        }
        // If neither list takes the scroll, false is returned and the event counts as unhandled.
        return false
    }

    override fun m_7379_() {
        Minecraft.m_91087_().m_91152_(skillsScreen)
    }

    /**
     * Unlike scrolling, the lists here receive only the button, with no coordinates or panel
     * offsets.
     */
    override fun m_6375_(x: Double, y: Double, button: Int): Boolean {
        if (categoryList.mouseClicked(button)) {
            return true
        }
        if (guideList.mouseClicked(button)) {
            return true
        }
        return super.m_6375_(x, y, button)
    }

    override fun m_7043_(): Boolean {
        return false
    }

    override fun m_6305_(poses: PoseStack, mouseX: Int, mouseY: Int, partialTicks: Float) {
        m_7333_(poses)
        val bgWidth = xSize
        val bgHeight = ySize

        val x: Int = (this.f_96543_ - bgWidth) / 2
        val y: Int = (this.f_96544_ - bgHeight) / 2

        RenderSystem.m_157427_(GameRenderer::m_172817_)
        RenderSystem.m_157429_(1F, 1F, 1F, 1F)
        RenderSystem.m_157456_(0, GUIDE_BACKGROUND)

        m_93228_(poses, x, y, 0, 0, bgWidth, bgHeight)

        ScreenUtils.drawCenteredString(
            f_96547_, poses, f_96539_,
            f_96543_ / 2,
            y + 3,
            0xFF000000.toInt()
        )

        ScreenUtils.drawCenteredString(
            f_96547_, poses,
            TranslatableComponent("gui.scroll.help"),
            f_96543_ / 2,
            y + 229,
            0xFF000000.toInt()
        )

        // The lists are drawn after the background and text so they appear on top, and each gets
        // the panel origin along with f_96543_ and f_96544_.
        categoryList.drawScreen(poses, x, y, mouseX, mouseY, f_96543_, f_96544_)
        guideList.drawScreen(poses, x, y, mouseX, mouseY, f_96543_, f_96544_)
    }

    companion object {
        private val GUIDE_BACKGROUND = ResourceLocation("rsmc", "textures/gui/skill_guide.png")
        private const val xSize = 256
        private const val ySize = 240
    }
}
