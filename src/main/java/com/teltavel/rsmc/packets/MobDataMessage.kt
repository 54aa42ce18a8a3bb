/*
 * Copies one living entity's RSMC data, as an NBT compound, to the client and loads it into that
 * entity's capability there. The entity is named by its numeric id, which is looked up in the
 * client's current level.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.capability.Capabilities
import com.teltavel.rsmc.data.RSMCData
import net.minecraft.client.Minecraft
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.entity.LivingEntity

class MobDataMessage(
    private val entityId: Int,
    private val rsmc: CompoundTag
){
    companion object : GenericPacketHandler<MobDataMessage>() {

        private val messageClass = MobDataMessage::class.java
        override fun getMessageClass(): Class<MobDataMessage> { return messageClass }

        override fun encode(packet: MobDataMessage, buffer: FriendlyByteBuf) {
            buffer.writeInt(packet.entityId)
            buffer.writeNbt(packet.rsmc)
        }

        override fun decode(buffer: FriendlyByteBuf): MobDataMessage {
            val entityId = buffer.readInt()
            // A null tag from the buffer becomes an empty compound, so the handler always receives
            // a non-null tag.
            val rsmc = buffer.readNbt() ?: CompoundTag()
            return MobDataMessage(entityId, rsmc)
        }

        override fun handleClient(packet: MobDataMessage) {
            val level = Minecraft.getInstance().level
            val entity = level?.getEntity(packet.entityId)
            // A null entity also fails this check, so a missing level, an unknown id and a
            // non-living entity all end here.
            if(entity !is LivingEntity) return
            val rsmc: RSMCData? = Capabilities.rsmc.getFor(entity)
            rsmc?.readFromNBT(packet.rsmc)
        }
    }
}
