/*
 * Defines one kind of skill as an EquipmentStat, so it can be used wherever an equipment stat is
 * expected. Its name keys both the translation "skill.<name>" and the 16×16 icon at
 * rsmc:textures/gui/skills/<name>.png. Each instance owns its own guide.
 */
package com.teltavel.rsmc.skill

import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.guide.SkillGuide
import net.minecraft.client.gui.Gui
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.resources.ResourceLocation
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn

/** A kind of skill, with its (background, border) colours and its guide. */
class SkillBase(override val name: String, val colors: Pair<Int, Int>) : EquipmentStat {
    override val displayName: Component get() = TranslatableComponent("skill.$name")

    val skillGuide = SkillGuide()

    private val icon = ResourceLocation("rsmc", "textures/gui/skills/$name.png")

    @OnlyIn(Dist.CLIENT)
    fun render(poses: PoseStack, x: Int, y: Int) {
        RenderSystem.setShaderTexture(0, icon)
        Gui.blit(poses, x, y, 0f, 0f, 16, 16, 16, 16)
    }
}
