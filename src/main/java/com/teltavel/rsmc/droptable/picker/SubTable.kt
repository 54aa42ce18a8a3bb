/*
 * Wraps a DropTable that is already built and passes drop lookup and serialization straight to it.
 * Unlike NamedTable, the table is resolved once, when the JSON is read.
 */
package com.teltavel.rsmc.droptable.picker

import com.google.gson.JsonElement
import com.teltavel.rsmc.attempt
import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.DropTable
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.SpecialDeserializer
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.util.WeightedObject

class SubTable(private val subTable: DropTable) : DropListProvider {
    override fun getDrops(context: DropTableContext): List<WeightedObject<Drop>> {
        return subTable.getDrops(context)
    }

    override fun toDef(): DropTable.Def {
        return subTable.toDef()
    }

    companion object : SpecialDeserializer<DropListProvider> {
        override fun deserialize(input: JsonElement, manager: PluginManager): SubTable? {
            // Yields null if the input can't be read as a DropTable.Def or its getTable returns
            // null, so no SubTable is built.
            return manager.gson.attempt(input, DropTable.Def::class)?.getTable(manager)?.let { SubTable(it) }
        }
    }
}
