/*
 * A client asks the server to cast the sender's currently selected spell. The object is its own
 * message, with an empty payload.
 */
package com.teltavel.rsmc.packets.spells

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.magic.spell.MagicUtils
import com.teltavel.rsmc.packets.GenericPacketHandler
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.server.level.ServerPlayer

/** Asks the server to cast the sender's selected spell. */
object CastSpellMessage : GenericPacketHandler<CastSpellMessage>() {
    override fun getMessageClass() = CastSpellMessage::class.java
    override fun encode(packet: CastSpellMessage, buffer: FriendlyByteBuf) {}
    override fun decode(buffer: FriendlyByteBuf) = this

    override fun handleServer(packet: CastSpellMessage, player: ServerPlayer?) {
        if (player == null) return
        // The spell cast is whatever selectedSpell returns on the server, not anything the client
        // sends.
        MagicUtils.castSpell(player, player.rsmc.spellBook.selectedSpell)
    }
}
