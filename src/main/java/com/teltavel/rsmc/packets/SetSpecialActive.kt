/*
 * Arms or disarms a special attack. A client sends the flag, and the server sets it on the sending
 * player and sends a copy to everyone tracking that player and to the player itself. The client
 * handler then writes the flag onto the named entity.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.rsmc
import net.minecraft.client.Minecraft
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.network.PacketDistributor
import net.minecraft.server.level.ServerPlayer

/**
 * A player arms or disarms its special attack; the server applies it to the sender and tells the
 * clients that track it.
 */
class SetSpecialActive(private val entityId: Int, private val active: Boolean) {
    companion object : GenericPacketHandler<SetSpecialActive>() {
        override fun getMessageClass() = SetSpecialActive::class.java

        override fun encode(packet: SetSpecialActive, buffer: FriendlyByteBuf) {
            buffer.writeInt(packet.entityId)
            buffer.writeBoolean(packet.active)
        }

        override fun decode(buffer: FriendlyByteBuf) = SetSpecialActive(buffer.readInt(), buffer.readBoolean())

        override fun handleServer(packet: SetSpecialActive, player: ServerPlayer?) {
            // Without a sending player the message is ignored.
            if (player == null) return
            // The flag goes on the sender whatever entityId the packet carries.
            player.rsmc.isSpecialActive = packet.active
            // The copy uses the sender's own id, and TRACKING_ENTITY_AND_SELF also sends it back
            // to the sender.
            RSMCPacketHandler.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with { player }, SetSpecialActive(player.id, packet.active))
        }

        override fun handleClient(packet: SetSpecialActive) {
            // A copy for an entity this client cannot see, or that is not living, is dropped.
            val entity = Minecraft.getInstance().level?.getEntity(packet.entityId) as? LivingEntity ?: return
            entity.rsmc.isSpecialActive = packet.active
        }
    }
}
