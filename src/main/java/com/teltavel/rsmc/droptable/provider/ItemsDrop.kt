/*
 * Rolls a fixed list of drops a random number of times and merges every roll into one result,
 * checking validity once per call before counting. The companion reads it from a JSON array of
 * drop defs.
 */
package com.teltavel.rsmc.droptable.provider

import com.google.gson.JsonElement
import com.teltavel.rsmc.attempt
import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.DropData
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.SpecialDeserializer
import com.teltavel.rsmc.plugins.api.PluginManager

data class ItemsDrop(val items: Collection<Drop>) : DropProvider {
    override fun getResult(context: DropTableContext, data: DropData): DropResult {
        val filteredItems = items.filter { drop -> drop.isValid(context) }

        // Returning here skips the random count, so context.random is not advanced.
        if (filteredItems.isEmpty()) return DropResult.EMPTY

        val randomCount = data.randomCount(context.random)

        // Two valid drops rolled 3 times give 6 results.
        val results = (0 until randomCount).flatMap {
            filteredItems.map { it.getResult(context) }
        }

        return DropResult.flatten(results)
    }

    companion object : SpecialDeserializer<DropProvider> {
        override fun deserialize(input: JsonElement, manager: PluginManager): ItemsDrop? {
            val array = manager.gson.attempt(input, Array<Drop.Def>::class) ?: return null

            return ItemsDrop(array.mapNotNull { it.getDropTableDrop(manager) })
        }
    }

    override fun toDef(): List<Drop.Def> = items.map { it.toDef(null, null) }
}
