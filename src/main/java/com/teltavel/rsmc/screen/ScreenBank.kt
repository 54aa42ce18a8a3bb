/*
 * Shows the bank's menu on a taller 222-pixel texture, with four buttons that send ContainerBank's
 * button ids to the menu. A right-aligned label shows the current page.
 */
package com.teltavel.rsmc.screen

import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.container.bank.ContainerBank
import com.teltavel.rsmc.container.inventory.InventoryBank
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.player.Inventory

/** The bank. */
class ScreenBank(private val bank: ContainerBank, playerInventory: Inventory, title: Component) :
    ScreenContainerBase<ContainerBank>(bank, playerInventory, title, "bank", height = 222) {

    override fun m_7856_() {
        super.m_7856_()
        // An x of -26 places the previous button to the left of the texture area; f_97726_ + 6
        // places the others just past its width.
        m_142416_(menuButton(-26, 18, 20, "gui.bank.previous", ContainerBank.BUTTON_PREVIOUS))
        m_142416_(menuButton(f_97726_ + 6, 18, 20, "gui.bank.next", ContainerBank.BUTTON_NEXT))
        m_142416_(menuButton(f_97726_ + 6, 42, 60, "gui.bank.dump", ContainerBank.BUTTON_DUMP))
        m_142416_(menuButton(f_97726_ + 6, 66, 60, "gui.bank.merge", ContainerBank.BUTTON_MERGE))
    }

    override fun m_7027_(poses: PoseStack, mouseX: Int, mouseY: Int) {
        super.m_7027_(poses, mouseX, mouseY)
        // currentPage is shown plus one, so page 0 reads as 1 of InventoryBank.PAGES.
        val page = TranslatableComponent("gui.bank.page", bank.bank.currentPage + 1, InventoryBank.PAGES)
        // Right-aligns the label: x is the width minus 8 minus the text's width.
        f_96547_.m_92889_(poses, page, (f_97726_ - 8 - f_96547_.m_92852_(page)).toFloat(), 4f, 0x404040)
    }
}
