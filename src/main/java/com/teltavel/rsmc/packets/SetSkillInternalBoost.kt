/*
 * Sends one skill's internal level boost for an entity from the server to clients. The skill
 * travels by name and is looked up again on the client.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import net.minecraft.client.Minecraft
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.entity.LivingEntity

/** Sets one skill's internal level boost of an entity on the clients. */
class SetSkillInternalBoost(private val entityId: Int, private val skillName: String, private val boost: Int) {
    companion object : GenericPacketHandler<SetSkillInternalBoost>() {
        override fun getMessageClass() = SetSkillInternalBoost::class.java

        /**
         * Fields are written as id, skill name, boost, and decode reads them in that order.
         */
        override fun encode(packet: SetSkillInternalBoost, buffer: FriendlyByteBuf) {
            buffer.writeInt(packet.entityId)
            buffer.writeUtf(packet.skillName)
            buffer.writeInt(packet.boost)
        }

        override fun decode(buffer: FriendlyByteBuf) = SetSkillInternalBoost(buffer.readInt(), buffer.readUtf(), buffer.readInt())

        override fun handleClient(packet: SetSkillInternalBoost) {
            val entity = Minecraft.getInstance().level?.getEntity(packet.entityId) as? LivingEntity ?: return
            // A skill name the client does not know drops the packet.
            val skill = Skills[packet.skillName] ?: return
            // Sets the boost on that skill's data for the entity, replacing the previous value.
            entity.rsmc.skills[skill].internalLevelBoost = packet.boost
        }
    }
}
