/*
 * Sends the RSMC data of a set of players, keyed by UUID, to the client in one message and hands
 * the decoded map to setAllPlayerData. Each entry travels as a UUID followed by the NBT compound
 * that writeToNBT fills.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.PlayerKey
import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.data.setAllPlayerData
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.FriendlyByteBuf

class RSMCAllPlayerDataMessage(
    private val data: HashMap<PlayerKey, RSMCData>
) {
    companion object : GenericPacketHandler<RSMCAllPlayerDataMessage>() {
        private val messageClass = RSMCAllPlayerDataMessage::class.java
        override fun getMessageClass(): Class<RSMCAllPlayerDataMessage> {
            return messageClass
        }

        override fun encode(packet: RSMCAllPlayerDataMessage, buffer: FriendlyByteBuf) {
            // The entry count goes first so decode knows how many UUID and tag pairs follow; an
            // empty map writes only a zero.
            buffer.writeInt(packet.data.size)
            for ((key, value) in packet.data) {
                buffer.writeUUID(key.uuid)
                val tag = CompoundTag()
                value.writeToNBT(tag)
                buffer.writeNbt(tag)
            }
        }

        override fun decode(buffer: FriendlyByteBuf): RSMCAllPlayerDataMessage {
            val size = buffer.readInt()
            val data = HashMap<PlayerKey, RSMCData>()
            repeat(size) {
                val uuid = buffer.readUUID()
                val key = PlayerKey(uuid)
                // Each entry gets a fresh RSMCData filled from its own tag, and the `!!` makes a
                // missing tag throw instead of leaving an empty entry.
                val rsmc = RSMCData()
                val tag = buffer.readNbt()!!
                rsmc.readFromNBT(tag)
                data[key] = rsmc
            }
            return RSMCAllPlayerDataMessage(data)
        }

        override fun handleClient(packet: RSMCAllPlayerDataMessage) {
            setAllPlayerData(true, packet.data)
        }
    }
}
