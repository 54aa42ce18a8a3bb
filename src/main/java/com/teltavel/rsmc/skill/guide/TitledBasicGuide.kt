/*
 * A fixed level 0 guide entry that draws its skill's icon, a given title and the level. Its
 * tooltip is one translated description line, and it has no notification.
 */
package com.teltavel.rsmc.skill.guide

import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.screen.skills.guide.ScreenSkillGuide
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import com.teltavel.rsmc.skill.SkillBase
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent

/** A level 0 guide shown with the skill's icon, a title and one description line. */
class TitledBasicGuide(
    private val title: Component,
    private val skill: SkillBase,
    descriptionKey: String,
) : Guide {
    override val level = 0

    override val notification: Component? = null

    /**
     * Built once, at construction, from the description key.
     */
    override val tooltip = Tooltip(listOf(TooltipTextComponent(TranslatableComponent(descriptionKey))))

    override fun render(poses: PoseStack, screen: ScreenSkillGuide, x: Int, y: Int) {
        skill.render(poses, x + 1, y + 1)
        Guide.renderTitle(poses, x, y, title)
        Guide.renderLevel(poses, screen, x, y, level)
    }
}
