/*
 * Clears acceptance in the trading menus of the two players named by UUID. Both offers are marked
 * unaccepted, so each side has to accept again.
 */
package com.teltavel.rsmc.packets.trading

import com.teltavel.rsmc.container.ContainerTrading
import com.teltavel.rsmc.packets.GenericPacketHandler
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.server.level.ServerPlayer
import java.util.UUID

/** An offer changed: both traders must accept again. */
class ResetAcceptMessage(private val self: UUID, private val other: UUID) {
    companion object : GenericPacketHandler<ResetAcceptMessage>() {
        override fun getMessageClass() = ResetAcceptMessage::class.java

        override fun encode(packet: ResetAcceptMessage, buffer: FriendlyByteBuf) {
            buffer.writeUUID(packet.self)
            buffer.writeUUID(packet.other)
        }

        override fun decode(buffer: FriendlyByteBuf) = ResetAcceptMessage(buffer.readUUID(), buffer.readUUID())

        override fun handleServer(packet: ResetAcceptMessage, player: ServerPlayer?) {
            // The sender is only used to reach the server's player list.
            val players = player?.server?.playerList ?: return
            for (id in listOf(packet.self, packet.other)) {
                // A player who is offline, or who has no trading menu open, is skipped while the
                // other player is still handled.
                val menu = players.getPlayer(id)?.containerMenu as? ContainerTrading ?: continue
                // Both flags are cleared in each open menu, one per trader.
                menu.yourOffer.accepted = false
                menu.theirOffer.accepted = false
            }
        }
    }
}
