/*
 * Carries an experience gain for one skill of one entity from the server to the client, where it
 * is applied to that entity's skill data. The companion writes the four fields in a fixed order
 * and rebuilds the message from the buffer. It then resolves the entity by id in the client's
 * current level and adds the experience, passing the event flag through.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import net.minecraft.client.Minecraft
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.entity.LivingEntity

class ExperienceMessage(
    private val entityId: Int,
    private val skillName: String,
    private val experience: Double,
    private val postEvent: Boolean
) {
    companion object : GenericPacketHandler<ExperienceMessage>(){
        private val messageClass = ExperienceMessage::class.java
        override fun getMessageClass(): Class<ExperienceMessage> { return messageClass }

        override fun encode(packet: ExperienceMessage, buffer: FriendlyByteBuf) {
            // Fields are written in the order decode reads them: int id, UTF skill name, double
            // amount, boolean flag. Changing one side alone misaligns every later read.
            buffer.writeInt(packet.entityId)
            buffer.writeUtf(packet.skillName)
            buffer.writeDouble(packet.experience)
            buffer.writeBoolean(packet.postEvent)
        }
        override fun decode(buffer: FriendlyByteBuf): ExperienceMessage {
            val entityId = buffer.readInt()
            val skillName = buffer.readUtf()
            val exp = buffer.readDouble()
            val post = buffer.readBoolean()
            return ExperienceMessage(entityId, skillName, exp, post)
        }
        override fun handleClient(packet: ExperienceMessage){
            val level = Minecraft.getInstance().level
            // A missing level or unknown id drops the message without logging, while an unknown
            // skill name below is logged as an error.
            val entity = level?.getEntity(packet.entityId) ?: return
            if (entity !is LivingEntity) return
            val skill = Skills[packet.skillName] ?: run {
                LOGGER.error("received invalid skill packet from server for ${packet.skillName}")
                return
            }
            val rsmc = entity.rsmc
            rsmc.skills[skill].addXP(packet.experience, entity, packet.postEvent)
        }
    }
}
