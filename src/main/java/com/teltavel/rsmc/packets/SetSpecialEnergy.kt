/*
 * Sends an entity's special attack energy from the server to clients, which store it on that
 * entity.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.rsmc
import net.minecraft.client.Minecraft
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.entity.LivingEntity

/** Sets an entity's special attack energy on the clients. */
class SetSpecialEnergy(private val entityId: Int, private val energy: Double) {
    companion object : GenericPacketHandler<SetSpecialEnergy>() {
        override fun getMessageClass() = SetSpecialEnergy::class.java

        override fun encode(packet: SetSpecialEnergy, buffer: FriendlyByteBuf) {
            buffer.writeInt(packet.entityId)
            // The energy travels as a full double, so the client gets the server's exact value.
            buffer.writeDouble(packet.energy)
        }

        override fun decode(buffer: FriendlyByteBuf) = SetSpecialEnergy(buffer.readInt(), buffer.readDouble())

        override fun handleClient(packet: SetSpecialEnergy) {
            // If there is no level, or the id names no living entity, the packet is dropped.
            val entity = Minecraft.getInstance().level?.getEntity(packet.entityId) as? LivingEntity ?: return
            // Replaces the stored energy with the packet's value.
            entity.rsmc.specialEnergy = packet.energy
        }
    }
}
