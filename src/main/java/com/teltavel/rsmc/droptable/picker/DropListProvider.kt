/*
 * Defines a source of weighted drop lists, either a table looked up by name or an inline
 * sub-table, and builds one from JSON or from older separate fields. For JSON, deserialize hands
 * the NamedTable and SubTable companions to SpecialDeserializer.deserializeFirst.
 */
package com.teltavel.rsmc.droptable.picker

import com.google.gson.JsonElement
import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.DropTable
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.SpecialDeserializer
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.util.WeightedObject

fun interface DropListProvider {
    fun getDrops(context: DropTableContext): List<WeightedObject<Drop>>?

    fun toDef(): Any? = null

    companion object {
        private val deserializers by lazy { listOf(
            NamedTable,
            SubTable
        ) }

        fun deserialize(input: JsonElement, manager: PluginManager): DropListProvider? {
            return SpecialDeserializer.deserializeFirst(deserializers, input, manager)
        }

        fun getLegacyProvider(
            table: String?,
            subTable: DropTable.Def?,
            manager: PluginManager
        ): DropListProvider? {
            // A table name takes precedence when both fields are set. If the subTable Def's
            // getTable gives null, the result is null, with no fallback.
            return if (table != null) NamedTable(table)
            else if (subTable != null) SubTable(subTable.getTable(manager) ?: return null)
            else null
        }
    }
}
