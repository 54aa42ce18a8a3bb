/*
 * Shows one button per skill in the given list, three to a row, under a centred title. A click
 * sends ExpLampChooseSkillMessage with that skill's name to the server and then calls m_7379_.
 */
package com.teltavel.rsmc.screen

import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.explamp.ExpLampChooseSkillMessage
import com.teltavel.rsmc.skill.SkillBase
import net.minecraft.client.gui.components.Button
import net.minecraft.client.gui.screens.Screen
import net.minecraft.network.chat.Component

/** A lamp's skills, three to a row: a click gives the lamp to that skill. */
class ScreenExpLamp(title: Component, private val skills: List<SkillBase>) : Screen(title) {
    override fun m_7856_() {
        // The buttons are 96 wide with columns 100 apart and rows 22 apart; skill 4 goes in column
        // 1, row 1, at x = f_96543_ / 2 - 50 and y = 52.
        skills.forEachIndexed { i, skill ->
            m_142416_(Button(f_96543_ / 2 - 150 + i % 3 * 100, 30 + i / 3 * 22, 96, 20, skill.displayName) {
                RSMCPacketHandler.sendToServer(ExpLampChooseSkillMessage(skill.name))
                m_7379_()
            })
        }
    }

    override fun m_6305_(poses: PoseStack, mouseX: Int, mouseY: Int, partialTicks: Float) {
        m_7333_(poses)
        // The title is drawn at y 12, above the first row of buttons at y 30.
        ScreenUtils.drawCenteredString(f_96547_, poses, f_96539_, f_96543_ / 2, 12, 0xFFFFFF)
        super.m_6305_(poses, mouseX, mouseY, partialTicks)
    }

    /**
     * Always false.
     */
    override fun m_7043_() = false
}
