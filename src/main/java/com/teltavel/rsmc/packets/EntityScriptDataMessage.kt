/*
 * Sends a living entity's script data, as a JSON string, from the server to clients. On receipt
 * the client finds the entity by id and loads the string into its script-data capability.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.capability.Capabilities
import net.minecraft.client.Minecraft
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.entity.LivingEntity

/** Carries one living entity's script data as JSON to the clients. */
class EntityScriptDataMessage(private val entityId: Int, private val scriptData: String) {
    companion object : GenericPacketHandler<EntityScriptDataMessage>() {
        override fun getMessageClass() = EntityScriptDataMessage::class.java

        /**
         * Writes the int id and then the string. decode must read them back in this order.
         */
        override fun encode(packet: EntityScriptDataMessage, buffer: FriendlyByteBuf) {
            buffer.writeInt(packet.entityId)
            buffer.writeUtf(packet.scriptData)
        }

        override fun decode(buffer: FriendlyByteBuf) = EntityScriptDataMessage(buffer.readInt(), buffer.readUtf())

        override fun handleClient(packet: EntityScriptDataMessage) {
            // If there is no client level, or the id names no living entity, the packet is
            // dropped.
            val entity = Minecraft.getInstance().level?.getEntity(packet.entityId) as? LivingEntity ?: return
            // The ?. skips entities that have no script-data capability.
            Capabilities.scriptData.getFor(entity)?.readFromString(packet.scriptData)
        }
    }
}
