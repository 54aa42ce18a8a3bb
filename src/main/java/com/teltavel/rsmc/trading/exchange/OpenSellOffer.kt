/*
 * Carries no data. On the server it opens ContainerSellOffer for the sending player through
 * Forge's NetworkHooks, with a title from the gui.exchange.sell key.
 */
package com.teltavel.rsmc.trading.exchange

import com.teltavel.rsmc.packets.GenericPacketHandler
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.SimpleMenuProvider
import net.minecraftforge.network.NetworkHooks

/** Sent by the exchange screen: opens the sell-offer menu for the sender. */
class OpenSellOffer {
    companion object : GenericPacketHandler<OpenSellOffer>() {
        override fun getMessageClass() = OpenSellOffer::class.java
        /**
         * Nothing is written, so decode only has to build a new empty packet.
         */
        override fun encode(packet: OpenSellOffer, buffer: FriendlyByteBuf) {}
        override fun decode(buffer: FriendlyByteBuf) = OpenSellOffer()

        override fun handleServer(packet: OpenSellOffer, player: ServerPlayer?) {
            // A missing player ends the handler without opening anything.
            NetworkHooks.openGui(player ?: return, SimpleMenuProvider({ id, inv, _ -> ContainerSellOffer(id, inv) }, TranslatableComponent("gui.exchange.sell")))
        }
    }
}
