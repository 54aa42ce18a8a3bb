/*
 * Shows a MagicSpell in the Magic guide: its icon, name and level, a notification naming it, and a
 * tooltip of its description and runes. Each value is read from the spell on every access, so it
 * follows changes to the spell.
 */
package com.teltavel.rsmc.skill.guide

import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.screen.skills.guide.ScreenSkillGuide
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipItemStacks
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import com.teltavel.rsmc.skill.Skills
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent

/** A spell's entry in the Magic guide. */
class SpellGuide(private val spell: MagicSpell) : Guide {
    /**
     * A spell with no Magic requirement sits at level 0.
     */
    override val level: Int get() = spell.requirements.getRequirement(Skills.MAGIC)?.level ?: 0

    override val notification: Component get() = TranslatableComponent("guide.magic.spell.notification", spell.displayName)

    override val tooltip: Tooltip
        get() = Tooltip(listOf(TooltipTextComponent(spell.description), TooltipItemStacks.single(spell.runes)))

    override fun render(poses: PoseStack, screen: ScreenSkillGuide, x: Int, y: Int) {
        // The spell icon is offset by 1 on each axis inside the entry.
        spell.render(poses, x + 1, y + 1)
        Guide.renderTitle(poses, x, y, spell.displayName)
        Guide.renderLevel(poses, screen, x, y, level)
    }
}
