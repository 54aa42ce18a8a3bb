package com.teltavel.rsmc.droptable

import com.google.gson.JsonElement
import com.teltavel.rsmc.plugins.api.PluginManager

/**
 * Reads one JSON form of T; null when the input is not in that form.
 */
interface SpecialDeserializer<T> {
    /**
     * Returning null passes the input on to the next deserializer, so the order of the list
     * decides which form wins.
     */
    fun deserialize(input: JsonElement, manager: PluginManager): T?

    companion object {
        /** The result of the first deserializer that accepts the input. */
        fun <T> deserializeFirst(deserializers: List<SpecialDeserializer<out T>>, input: JsonElement, manager: PluginManager): T? =
            deserializers.firstNotNullOfOrNull { it.deserialize(input, manager) }
    }
}
