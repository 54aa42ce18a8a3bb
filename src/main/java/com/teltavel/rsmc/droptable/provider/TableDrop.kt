/*
 * Delegates to a drop picker over a table of drop lists, passing the data's min and max through;
 * DropListProvider both reads the table from JSON and writes it back.
 */
package com.teltavel.rsmc.droptable.provider

import com.google.gson.JsonElement
import com.teltavel.rsmc.droptable.DropData
import com.teltavel.rsmc.droptable.DropPicker
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.SpecialDeserializer
import com.teltavel.rsmc.droptable.picker.DropListProvider
import com.teltavel.rsmc.plugins.api.PluginManager

data class TableDrop(private val tableProvider: DropListProvider) : DropProvider {
    override fun getResult(context: DropTableContext, data: DropData): DropResult {
        // A fresh picker is built on every call, so no picker state carries over between results,
        // and this provider never calls randomCount itself.
        return DropPicker(tableProvider, 1.0, data.min, data.max).getResult(context)
    }

    companion object : SpecialDeserializer<DropProvider> {
        override fun deserialize(input: JsonElement, manager: PluginManager): TableDrop? {
            val tableProvider = DropListProvider.deserialize(input, manager) ?: return null

            return TableDrop(tableProvider)
        }
    }

    override fun toDef() = tableProvider.toDef()
}
