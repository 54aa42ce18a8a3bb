/*
 * Sets which of the sending player's bound spells is selected, on the server, by index.
 */
package com.teltavel.rsmc.packets.spells

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.packets.GenericPacketHandler
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.server.level.ServerPlayer

/** The sender picks which bound spell is selected. */
class SetSelectedSpellIndex(private val index: Int) {
    companion object : GenericPacketHandler<SetSelectedSpellIndex>() {
        override fun getMessageClass() = SetSelectedSpellIndex::class.java
        override fun encode(packet: SetSelectedSpellIndex, buffer: FriendlyByteBuf) {
            // The index is the only field sent.
            buffer.writeInt(packet.index)
        }

        override fun decode(buffer: FriendlyByteBuf) = SetSelectedSpellIndex(buffer.readInt())

        override fun handleServer(packet: SetSelectedSpellIndex, player: ServerPlayer?) {
            // The value is stored as sent, and there is no sender when the chain yields null.
            player?.rsmc?.spellBook?.selectedSpellIndex = packet.index
        }
    }
}
