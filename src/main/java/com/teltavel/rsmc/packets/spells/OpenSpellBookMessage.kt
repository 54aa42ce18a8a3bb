/*
 * A client asks the server to open the sender's spell book menu, with an empty payload.
 */
package com.teltavel.rsmc.packets.spells

import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.packets.SpellBookContainerProvider
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.server.level.ServerPlayer
import net.minecraftforge.network.NetworkHooks

/** Asks the server to open the sender's spell book. */
object OpenSpellBookMessage : GenericPacketHandler<OpenSpellBookMessage>() {
    override fun getMessageClass() = OpenSpellBookMessage::class.java
    override fun encode(packet: OpenSpellBookMessage, buffer: FriendlyByteBuf) {}
    /**
     * Returns the single shared instance, since there are no fields to read.
     */
    override fun decode(buffer: FriendlyByteBuf) = this

    override fun handleServer(packet: OpenSpellBookMessage, player: ServerPlayer?) {
        // Nothing opens when there is no sender.
        NetworkHooks.openGui(player ?: return, SpellBookContainerProvider)
    }
}
