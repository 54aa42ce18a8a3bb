/*
 * A client posts a buy or sell offer on the item exchange. The server passes the item, count,
 * per-item coin price and exchange type, with the sending player, to ItemExchange.postOffer.
 */
package com.teltavel.rsmc.packets.exchange

import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.trading.exchange.ExchangeType
import com.teltavel.rsmc.trading.exchange.ItemExchange
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.item.ItemStack

/** The sender posts an offer on the item exchange: count of the item at coins each. */
class PostNewOffer(private val item: ItemStack, private val count: Int, private val coins: Int, private val type: ExchangeType) {
    companion object : GenericPacketHandler<PostNewOffer>() {
        override fun getMessageClass() = PostNewOffer::class.java

        override fun encode(packet: PostNewOffer, buffer: FriendlyByteBuf) {
            buffer.writeItem(packet.item)
            buffer.writeInt(packet.count)
            buffer.writeInt(packet.coins)
            // writeEnum sends the ordinal, so both sides need the same ExchangeType constants in
            // the same order.
            buffer.writeEnum(packet.type)
        }

        override fun decode(buffer: FriendlyByteBuf) =
            PostNewOffer(buffer.readItem(), buffer.readInt(), buffer.readInt(), buffer.readEnum(ExchangeType::class.java))

        override fun handleServer(packet: PostNewOffer, player: ServerPlayer?) {
            // Without a sending player nothing is posted.
            ItemExchange.postOffer(player ?: return, packet.item, packet.count, packet.coins, packet.type)
        }
    }
}
