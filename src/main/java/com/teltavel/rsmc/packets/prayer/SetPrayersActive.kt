/*
 * Sets the sending player's prayers on or off, on the server.
 */
package com.teltavel.rsmc.packets.prayer

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.packets.GenericPacketHandler
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.server.level.ServerPlayer

/** A player turns its prayers on or off. */
class SetPrayersActive(private val entityId: Int, private val active: Boolean) {
    companion object : GenericPacketHandler<SetPrayersActive>() {
        override fun getMessageClass() = SetPrayersActive::class.java

        override fun encode(packet: SetPrayersActive, buffer: FriendlyByteBuf) {
            buffer.writeInt(packet.entityId)
            // entityId is encoded but not used; the server acts on the sender.
            buffer.writeBoolean(packet.active)
        }

        override fun decode(buffer: FriendlyByteBuf) = SetPrayersActive(buffer.readInt(), buffer.readBoolean())

        override fun handleServer(packet: SetPrayersActive, player: ServerPlayer?) {
            if (player == null) return
            // The player is passed to setActive along with the flag.
            player.rsmc.prayer.setActive(player, packet.active)
        }
    }
}
