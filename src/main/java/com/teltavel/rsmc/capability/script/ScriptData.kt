/*
 * Holds a string-keyed map for scripts, saved and synced as Gson JSON. Edits go through use, which
 * compares hash codes before and after the block. On a change, it round-trips the map through JSON
 * and broadcasts that JSON to all clients.
 */
package com.teltavel.rsmc.capability.script

import com.google.gson.Gson
import com.teltavel.rsmc.packets.RSMCPacketHandler
import net.minecraftforge.network.PacketDistributor

class ScriptData {
    private val data = HashMap<String, Any>()

    val readOnly: Map<String, Any>
        get() = data.toMap()


    fun writeToString(): String {
        return Gson().toJson(data)
    }

    fun readFromString(jsonString: String) {
        val parsedMap = try {
            Gson().fromJson(jsonString, HashMap::class.java) as? HashMap<String, Any>
        } catch (_: Throwable) {
            null
        } ?: emptyMap()
        data.clear()
        data.putAll(parsedMap)
    }


    fun <T, R> use(block: MutableMap<String, Any>.() -> R, getPacket: (String) -> T): R {
        // Sync to clients only when the block changed the data
        val start = data.hashCode()
        val result = block(data)
        val end = data.hashCode()
        if (start==end) return result
        sendPacket(getPacket)
        return result
    }

    fun <Packet> sendPacket(getPacket: (String) -> Packet){
        val jsonString = writeToString()
        // Reparsing the JSON leaves the server holding the same value types that clients decode,
        // such as numbers as Double.
        readFromString(jsonString)
        RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), getPacket(jsonString))
    }
}
