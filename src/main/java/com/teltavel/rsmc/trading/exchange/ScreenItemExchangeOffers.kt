/*
 * Shows two buttons on a centred 176 by 80 background. Buy builds ScreenItemExchangeBuyOffer on
 * the client, while sell sends OpenSellOffer so that the server opens the sell menu.
 */
package com.teltavel.rsmc.trading.exchange

import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.packets.RSMCPacketHandler
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screens.Screen
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent

/**
 * The exchange's first screen: start a buy offer or a sell offer.
 */
class ScreenItemExchangeOffers(title: Component) : Screen(title) {
    private val xSize = 176
    private val ySize = 80

    private val buttonBuy = button(8, 24, 76, 20, "gui.exchange.buy") {
        Minecraft.m_91087_().m_91152_(ScreenItemExchangeBuyOffer(TranslatableComponent("gui.exchange.buy")))
    }

    private val buttonSell = button(92, 24, 76, 20, "gui.exchange.sell") {
        RSMCPacketHandler.sendToServer(OpenSellOffer())
    }

    override fun m_7856_() {
        super.m_7856_()
        // updateButtons centres the background through getEdges. With f_96543_ at 320, xEdge is
        // (320 - 176) / 2 = 72, which puts the buttons at x 80 and 164.
        updateButtons(xSize, ySize, ::m_142416_, buttonBuy, buttonSell)
    }

    override fun m_6305_(pPoseStack: PoseStack, pMouseX: Int, pMouseY: Int, pPartialTick: Float) {
        m_7333_(pPoseStack)
        val (_, yEdge) = getEdges(xSize, ySize)
        // The text goes at half of f_96543_, 8 pixels below the top edge of the background.
        m_93215_(pPoseStack, f_96547_, f_96539_, f_96543_ / 2, yEdge + 8, 0xFFFFFF)
        super.m_6305_(pPoseStack, pMouseX, pMouseY, pPartialTick)
    }

    override fun m_7043_() = false
}
