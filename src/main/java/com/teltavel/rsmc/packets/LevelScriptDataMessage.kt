/*
 * Sends a level's script data from the server as one string and loads it into the script data
 * capability of the client's current level. The string makes the trip through writeUtf and readUtf
 * unchanged. The handler does nothing if no level is loaded or the level has no such capability.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.capability.Capabilities
import com.teltavel.rsmc.capability.script.ScriptData
import net.minecraft.client.Minecraft
import net.minecraft.network.FriendlyByteBuf

class LevelScriptDataMessage(
    private val scriptData: String
) {
    companion object : GenericPacketHandler<LevelScriptDataMessage>() {
        private val messageClass = LevelScriptDataMessage::class.java

        override fun getMessageClass(): Class<LevelScriptDataMessage> { return messageClass }

        override fun encode(packet: LevelScriptDataMessage, buffer: FriendlyByteBuf) {
            buffer.writeUtf(packet.scriptData)
        }

        override fun decode(buffer: FriendlyByteBuf): LevelScriptDataMessage {
            return LevelScriptDataMessage(buffer.readUtf())
        }

        override fun handleClient(packet: LevelScriptDataMessage) {
            val level = Minecraft.getInstance().level ?: return
            val data: ScriptData? = Capabilities.scriptData.getFor(level)
            data?.readFromString(packet.scriptData)
        }
    }
}
