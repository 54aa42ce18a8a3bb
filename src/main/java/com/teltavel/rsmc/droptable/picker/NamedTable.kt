/*
 * Finds a drop list by looking up a table name in DropTables on every getDrops call, not when the
 * provider is built. A missing table is logged and yields null drops. The companion builds a
 * NamedTable from JSON that gson can read as a String, and toDef writes that same name back.
 */
package com.teltavel.rsmc.droptable.picker

import com.google.gson.JsonElement
import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.attempt
import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.SpecialDeserializer
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.util.WeightedObject

class NamedTable(private val tableName: String) : DropListProvider {
    override fun getDrops(context: DropTableContext): List<WeightedObject<Drop>>? {
        val table = DropTables[tableName]
        if (table == null) {
            // Logged at info level, not thrown, so callers must handle the null that follows.
            LOGGER.info("attempted to get non-existent table: $tableName")
        }

        return table?.getDrops(context)
    }

    override fun toDef(): String {
        return tableName
    }

    companion object : SpecialDeserializer<DropListProvider> {
        override fun deserialize(input: JsonElement, manager: PluginManager): DropListProvider? {
            return manager.gson.attempt(input, String::class)?.let { NamedTable(it) }
        }
    }
}
