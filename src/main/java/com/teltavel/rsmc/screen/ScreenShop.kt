/*
 * Shows a shop menu on a 222-pixel texture with previous and next buttons and a right-aligned page
 * label.
 */
package com.teltavel.rsmc.screen

import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.container.ContainerShop
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.player.Inventory

/** A shop's stock, a page at a time, with buttons to turn pages. */
class ScreenShop(private val shop: ContainerShop, playerInventory: Inventory, title: Component) :
    ScreenContainerBase<ContainerShop>(shop, playerInventory, title, "shop", height = 222) {

    override fun m_7856_() {
        super.m_7856_()
        // Button ids 0 and 1 are the ones pressed on the menu for the previous and next page.
        m_142416_(menuButton(-26, 18, 20, "gui.shop.previous", 0))
        m_142416_(menuButton(f_97726_ + 6, 18, 20, "gui.shop.next", 1))
    }

    override fun m_7027_(poses: PoseStack, mouseX: Int, mouseY: Int) {
        super.m_7027_(poses, mouseX, mouseY)
        // The page shown is currentPage plus one out of getTotalPages(), e.g. "1" of 3 for page 0.
        val page = TranslatableComponent("gui.shop.page", shop.shop.currentPage + 1, shop.shop.getTotalPages())
        f_96547_.m_92889_(poses, page, (f_97726_ - 8 - f_96547_.m_92852_(page)).toFloat(), 4f, 0x404040)
    }
}
