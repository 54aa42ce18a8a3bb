/*
 * A guide entry drawn as an item stack, a title and the level. Each keyword component becomes one
 * tooltip line. The secondary constructor takes its title from the stack.
 */
package com.teltavel.rsmc.skill.guide

import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.screen.skills.guide.ScreenSkillGuide
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import net.minecraft.network.chat.Component
import net.minecraft.world.item.ItemStack

/** A guide shown as an item and a title, with [keywords] as its tooltip lines. */
class TitledItemGuide(
    override val level: Int,
    private val stack: ItemStack,
    private val title: Component,
    override val notification: Component?,
    private val keywords: List<Component> = emptyList(),
) : Guide {
    /** Titled with the stack's name. */
    constructor(level: Int, stack: ItemStack, notification: Component? = null, keywords: List<Component> = emptyList()) :
        this(level, stack, stack.m_41786_(), notification, keywords)

    /**
     * Built once from keywords; an empty keyword list gives a tooltip with no lines.
     */
    override val tooltip = Tooltip(keywords.map { TooltipTextComponent(it) })

    override fun render(poses: PoseStack, screen: ScreenSkillGuide, x: Int, y: Int) {
        Guide.renderStackOnly(x, y, stack)
        Guide.renderTitle(poses, x, y, title)
        Guide.renderLevel(poses, screen, x, y, level)
    }
}
