/*
 * Shows the ContainerSellOffer menu with two number fields, one for the count and one for the
 * price each, plus a running total and an accept button. The fields write into count and coins as
 * they change. Accepting sends the offered stack with those numbers as a PostNewOffer, then moves
 * to the exchange's first screen.
 */
package com.teltavel.rsmc.trading.exchange

import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.exchange.PostNewOffer
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TextComponent
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.player.Inventory

/**
 * The sell-offer screen: the items in the offer slot, a count and a price each; accepting posts the
 * sell offer.
 */
class ScreenItemExchangeSellOffer(menu: ContainerSellOffer, inventory: Inventory, title: Component) :
    AbstractContainerScreen<ContainerSellOffer>(menu, inventory, title) {

    /**
     * fieldCount and fieldCoins set these on each text that parses as an Int. Both start at 0,
     * matching the fields' initial text.
     */
    internal var count = 0
    internal var coins = 0

    /**
     * Built on first use, so f_96547_ is read at that point rather than when the screen object is
     * made.
     */
    private val fieldCount by lazy { f_96547_.intTextField(60, 20, 50, 10, "0", this::count) }
    private val fieldCoins by lazy { f_96547_.intTextField(60, 40, 50, 10, "0", this::coins) }

    private val buttonAccept = button(116, 20, 52, 20, "gui.exchange.sell.accept") {
        // The stack is copied from the slot when the button is clicked; count and coins are sent
        // beside it.
        RSMCPacketHandler.sendToServer(PostNewOffer(menu.offered.copy(), count, coins, ExchangeType.SELL))
        Minecraft.m_91087_().m_91152_(ItemExchange.Screens.yourOffers)
    }

    override fun m_7856_() {
        super.m_7856_()
        listOf(fieldCount, fieldCoins).forEach {
            // Field and button positions are offsets from the background corner at (f_97735_,
            // f_97736_), so they move with the background.
            it.updatePos(f_97735_, f_97736_)
            m_7787_(it.first)
        }
        buttonAccept.updatePos(f_97735_, f_97736_)
        m_142416_(buttonAccept.first)
    }

    override fun m_7286_(poses: PoseStack, partialTicks: Float, mouseX: Int, mouseY: Int) {
        RenderSystem.m_157429_(1f, 1f, 1f, 1f)
        RenderSystem.m_157456_(0, BACKGROUND)
        m_93228_(poses, f_97735_, f_97736_, 0, 0, f_97726_, f_97727_)
    }

    override fun m_6305_(poses: PoseStack, mouseX: Int, mouseY: Int, partialTicks: Float) {
        m_7333_(poses)
        super.m_6305_(poses, mouseX, mouseY, partialTicks)
        // The fields are drawn here, after super.
        fieldCount.first.m_6305_(poses, mouseX, mouseY, partialTicks)
        fieldCoins.first.m_6305_(poses, mouseX, mouseY, partialTicks)
        // Shows count times coins at 60 pixels right of and below the background corner; for
        // example, 5 items at 12 each gives 60.
        f_96547_.m_92889_(poses, TranslatableComponent("gui.exchange.sell.total", TextComponent((count * coins).toString())), f_97735_ + 60f, f_97736_ + 60f, 4210752)
        m_7025_(poses, mouseX, mouseY)
    }

    companion object {
        private val BACKGROUND = ResourceLocation("rsmc", "textures/gui/item_exchange_sell.png")
    }
}
