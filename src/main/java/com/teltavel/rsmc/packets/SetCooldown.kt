/*
 * Sets one named cooldown to a long value on a living entity in the client's level. The id, name
 * and value are written and read back in the same order. The handler ignores the message when no
 * level is loaded, the id is unknown or the entity is not living.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.setCooldown
import net.minecraft.client.Minecraft
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.entity.LivingEntity

class SetCooldown(
    private val entityId: Int,
    private val cooldown: String,
    private val value: Long
) {
    companion object : GenericPacketHandler<SetCooldown>(){
        private val messageClass = SetCooldown::class.java
        override fun getMessageClass(): Class<SetCooldown> { return messageClass }

        override fun encode(packet: SetCooldown, buffer: FriendlyByteBuf) {
            buffer.writeInt(packet.entityId)
            buffer.writeUtf(packet.cooldown)
            buffer.writeLong(packet.value)
        }
        override fun decode(buffer: FriendlyByteBuf): SetCooldown {
            val entityId = buffer.readInt()
            val cooldown = buffer.readUtf()
            val value = buffer.readLong()
            return SetCooldown(entityId, cooldown, value)
        }
        override fun handleClient(packet: SetCooldown){
            val level = Minecraft.getInstance().level
            val entity = level?.getEntity(packet.entityId) ?: return
            if (entity !is LivingEntity) return
            entity.setCooldown(packet.cooldown, packet.value)
        }
    }
}
