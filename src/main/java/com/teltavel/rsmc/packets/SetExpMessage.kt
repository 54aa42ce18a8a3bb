/*
 * Overwrites the local player's total experience in one skill with a value from the server and
 * fires the level-change hook when that moves the skill's level. Only the skill name and the
 * amount travel, because the target is always the client's own player.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import net.minecraft.client.Minecraft
import net.minecraft.network.FriendlyByteBuf

class SetExpMessage(
    private val skillName: String,
    private val exp: Double
) {
    companion object : GenericPacketHandler<SetExpMessage>(){
        private val messageClass = SetExpMessage::class.java
        override fun getMessageClass(): Class<SetExpMessage> { return messageClass }

        override fun encode(packet: SetExpMessage, buffer: FriendlyByteBuf) {
            buffer.writeUtf(packet.skillName)
            buffer.writeDouble(packet.exp)
        }
        override fun decode(buffer: FriendlyByteBuf): SetExpMessage {
            val skillName = buffer.readUtf()
            val exp = buffer.readDouble()
            return SetExpMessage(skillName, exp)
        }
        override fun handleClient(packet: SetExpMessage){
            val skill = Skills[packet.skillName] ?: run {
                LOGGER.error("received invalid skill packet from server for ${packet.skillName}")
                return
            }
            val player = Minecraft.getInstance().player ?: return
            val rsmc = player.rsmc
            val playerSkill = rsmc.skills[skill]
            // The level is read before and after assigning totalExperience, so onLevelChange runs
            // only on an actual change. For example, if the old level is 4 and the new total gives
            // 5, it is called with 4.
            val previous = playerSkill.currentLevel
            playerSkill.totalExperience = packet.exp
            if (playerSkill.currentLevel != previous){
                playerSkill.onLevelChange(previous, player)
            }
        }
    }
}
