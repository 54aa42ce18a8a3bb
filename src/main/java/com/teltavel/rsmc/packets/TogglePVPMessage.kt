/*
 * Sets the PvP flag of the player that sent the message, on the server.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.rsmc
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.server.level.ServerPlayer

/** A player turns its PvP flag on or off. */
class TogglePVPMessage(private val entityId: Int, private val pvp: Boolean) {
    companion object : GenericPacketHandler<TogglePVPMessage>() {
        override fun getMessageClass() = TogglePVPMessage::class.java

        override fun encode(packet: TogglePVPMessage, buffer: FriendlyByteBuf) {
            // The entity id is encoded but not used on the server.
            buffer.writeInt(packet.entityId)
            buffer.writeBoolean(packet.pvp)
        }

        override fun decode(buffer: FriendlyByteBuf) = TogglePVPMessage(buffer.readInt(), buffer.readBoolean())

        override fun handleServer(packet: TogglePVPMessage, player: ServerPlayer?) {
            // The ?. chain does nothing when there is no sender.
            player?.rsmc?.pvpFlag = packet.pvp
        }
    }
}
