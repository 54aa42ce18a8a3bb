package com.teltavel.rsmc.packets

import net.minecraft.network.FriendlyByteBuf
import net.minecraft.server.level.ServerPlayer
import net.minecraftforge.network.NetworkEvent

/**
 * Writes, reads and handles one message class; handleClient runs where the client receives it,
 * handleServer where the server does, with the sending player.
 */
abstract class GenericPacketHandler<T : Any> {
    abstract fun getMessageClass(): Class<T>
    abstract fun encode(packet: T, buffer: FriendlyByteBuf)
    abstract fun decode(buffer: FriendlyByteBuf): T

    open fun handleClient(packet: T) {}
    open fun handleServer(packet: T, player: ServerPlayer?) {}

    fun handle(packet: T, context: NetworkEvent.Context) {
        // Game state must be touched on the main thread, not the network thread, so the work is
        // queued.
        context.enqueueWork {
            // context.sender is null when the client receives the packet.
            if (context.direction.receptionSide.isClient) handleClient(packet) else handleServer(packet, context.sender)
        }
        // The packet is marked handled at once, before the queued work runs.
        context.setPacketHandled(true)
    }
}
