/*
 * Draws a trading menu on top of ScreenContainerBase. It adds one accept button at an x offset 6
 * past f_97726_. For each side of the trade it writes that player's name at y 138, wrapped in the
 * "accepted" text once that offer is accepted. Your offer's line starts at x 8 and theirs at x 98.
 */
package com.teltavel.rsmc.screen

import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.container.ContainerTrading
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.player.Inventory

/** A trade. */
class ScreenTrading(private val trade: ContainerTrading, playerInventory: Inventory, title: Component) :
    ScreenContainerBase<ContainerTrading>(trade, playerInventory, title, "trading", height = 256) {

    override fun m_7856_() {
        super.m_7856_()
        m_142416_(menuButton(f_97726_ + 6, 18, 60, "gui.trading.accept", 0))
    }

    override fun m_7027_(poses: PoseStack, mouseX: Int, mouseY: Int) {
        super.m_7027_(poses, mouseX, mouseY)
        listOf(trade.yourOffer to 8, trade.theirOffer to 98).forEach { (offer, x) ->
            val name = offer.player.m_7755_()
            val line = if (offer.accepted) TranslatableComponent("gui.trading.accepted", name) else name
            f_96547_.m_92889_(poses, line, x.toFloat(), 138f, 0x404040)
        }
    }
}
