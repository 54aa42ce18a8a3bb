/*
 * Draws the slayer overlay panel. With an assignment that has a task, it shows two lines: the
 * remaining count with the task name, then the reward points. Otherwise it shows a single
 * no-assignment line in a box of the same size.
 */
package com.teltavel.rsmc.skill.slayer

import com.teltavel.rsmc.skill.TrackedOverlay
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.gui.Font
import net.minecraft.network.chat.TextComponent
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.player.Player
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn
import net.minecraftforge.client.gui.GuiUtils

class TrackedSlayerAssignment (
    private val assignment : SlayerAssignment?
) : TrackedOverlay
{
    @OnlyIn(Dist.CLIENT)
    override fun render (player : Player, poses: PoseStack, font : Font, yOffset : Int)
    {
        if (assignment == null)
        {
            renderNoTask(poses, font, yOffset)
            return
        }
        
        val task = assignment.slayerTask
        
        // A missing assignment and an assignment whose slayerTask is null both fall back to the
        // no-task panel.
        if (task == null)
        {
            renderNoTask(poses, font, yOffset)
            return
        }
        
        val topLine = TextComponent("${assignment.remaining} ${task.displayName}")
        
        val bottomLine = TranslatableComponent("gui.overlay.slayer.points", assignment.rewardPoints)
        
        // The box runs from x START_X to 80 and from y START_X + yOffset to yOffset + 24. With
        // yOffset 10, that is y 12 to 34.
        GuiUtils.drawGradientRect(poses.m_85850_().m_85861_(), 0, START_X, START_X + yOffset, 80, (yOffset + 22) + 2, 0x40000000, 0x40000000)

        font.m_92763_(poses, topLine, 4f, 4f + yOffset, 0xffffff)
        font.m_92763_(poses, bottomLine, 4f, 14f + yOffset, 0xffffff)
    }
    
    private fun renderNoTask (
        poses: PoseStack,
        font : Font,
        yOffset: Int,
    )
    {
        val topLine = TranslatableComponent("gui.overlay.slayer.no_assignment")
        
        GuiUtils.drawGradientRect(poses.m_85850_().m_85861_(), 0, START_X, START_X + yOffset, 80, (yOffset + 22) + 2, 0x40000000, 0x40000000)

        // The single line sits at 8 + yOffset, between the two line positions that render uses,
        // inside the same box.
        font.m_92763_(poses, topLine, 4f, 8f + yOffset, 0xffffff)
    }
    
    companion object
    {
        private const val START_X = 2
    }
}
