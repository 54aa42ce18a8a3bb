/*
 * A client asks the server to open the sender's prayer book menu. The object is its own message
 * and handler, so nothing goes on the wire.
 */
package com.teltavel.rsmc.packets.prayer

import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.packets.PrayerBookContainerProvider
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.server.level.ServerPlayer
import net.minecraftforge.network.NetworkHooks

/** Asks the server to open the sender's prayer book. */
object OpenPrayerBookMessage : GenericPacketHandler<OpenPrayerBookMessage>() {
    override fun getMessageClass() = OpenPrayerBookMessage::class.java
    override fun encode(packet: OpenPrayerBookMessage, buffer: FriendlyByteBuf) {}
    /**
     * With no payload, decode returns the one shared instance.
     */
    override fun decode(buffer: FriendlyByteBuf) = this

    override fun handleServer(packet: OpenPrayerBookMessage, player: ServerPlayer?) {
        // Nothing opens when there is no sender.
        NetworkHooks.openGui(player ?: return, PrayerBookContainerProvider)
    }
}
