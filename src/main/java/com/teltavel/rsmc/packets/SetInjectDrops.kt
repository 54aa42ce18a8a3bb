/*
 * Sets the sending player's injectDrops flag on the server to the single boolean the message
 * carries.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.rsmc
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.server.level.ServerPlayer

class SetInjectDrops(private val injectDrops: Boolean) {
        companion object : GenericPacketHandler<SetInjectDrops>() {

            private val messageClass = SetInjectDrops::class.java
            override fun getMessageClass(): Class<SetInjectDrops> { return messageClass }

            override fun encode(packet: SetInjectDrops, buffer: FriendlyByteBuf) {
                buffer.writeBoolean(packet.injectDrops)
            }

            override fun decode(buffer: FriendlyByteBuf): SetInjectDrops {
                return SetInjectDrops(buffer.readBoolean())
            }

            override fun handleServer(packet: SetInjectDrops, player: ServerPlayer?) {
                // A null player skips the assignment; otherwise the flag takes the sent value, so
                // false clears it just as true sets it, with no toggling.
                player?.rsmc?.injectDrops = packet.injectDrops
            }
        }
}
