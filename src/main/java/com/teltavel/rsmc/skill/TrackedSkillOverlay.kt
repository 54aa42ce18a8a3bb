/*
 * Draws one tracked skill as an 80-pixel-wide HUD panel at yOffset. The panel holds a translucent
 * dark box, the skill's icon, its effective/current level, and the percent progress to the next
 * level in the skill's border colour.
 */
package com.teltavel.rsmc.skill

import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.gui.Font
import net.minecraft.network.chat.TextComponent
import net.minecraft.world.entity.player.Player
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn
import net.minecraftforge.client.gui.GuiUtils

/** A tracked skill's panel. */
class TrackedSkillOverlay(val skill: Skill) : TrackedOverlay {
    @OnlyIn(Dist.CLIENT)
    override fun render(player: Player, poses: PoseStack, font: Font, yOffset: Int) {
        GuiUtils.drawGradientRect(poses.m_85850_().m_85861_(), 0, 2, 2 + yOffset, 80, yOffset + 24, 0x40000000, 0x40000000)
        skill.skillBase.render(poses, 4, yOffset + 4)
        font.m_92763_(poses, TextComponent("${skill.effectiveLevel}/${skill.currentLevel}"), 22f, 4f + yOffset, 0xffffff)
        // Truncated, so 99.9% shows as 99; level 200 always shows 100 because levelPercentage
        // returns 1 there.
        font.m_92763_(poses, TextComponent("${(skill.levelPercentage * 100).toInt()}%"), 22f, 14f + yOffset, skill.skillBase.colors.second)
    }
}
