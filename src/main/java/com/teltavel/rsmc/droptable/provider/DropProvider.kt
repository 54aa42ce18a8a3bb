/*
 * Turns one drop entry plus its DropData into a DropResult, with variants for tables, scripts,
 * item lists, a single item and nothing. Providers come either from JSON, by passing each
 * variant's companion to SpecialDeserializer.deserializeFirst, or from an older layout where each
 * kind has its own optional field. getResultsRepeated lets a variant run its work a random number
 * of times and merge the outputs.
 */
package com.teltavel.rsmc.droptable.provider

import com.google.gson.JsonElement
import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.DropData
import com.teltavel.rsmc.droptable.DropProviderScript
import com.teltavel.rsmc.droptable.DropTable
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.SpecialDeserializer
import com.teltavel.rsmc.droptable.picker.DropListProvider
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.plugins.json.common.ItemStackDef

interface DropProvider {
    fun getResult(context: DropTableContext, data: DropData): DropResult
    fun toDef(): Any?

    companion object {
        private val deserializers = listOf(
            TableDrop,
            ScriptedDrop,
            ItemsDrop,
            ItemDrop,
            NothingDrop
        )

        inline fun getResultsRepeated(
            context: DropTableContext,
            data: DropData,
            block: () -> List<DropResult>
        ): List<DropResult> {
            // Draws one count from data.randomCount, calls block that many times and joins every
            // list. For example, a count of 3 with block giving two results yields six results; a
            // count of 0 yields an empty list.
            return List(data.randomCount(context.random)) { block() }.flatten()
        }

        fun deserialize(input: JsonElement, manager: PluginManager): DropProvider? {
            return SpecialDeserializer.deserializeFirst(deserializers, input, manager)
        }

        fun getLegacyProvider(
            item: ItemStackDef?,
            table: String?,
            subTable: DropTable.Def?,
            script: ScriptDef?,
            items: List<Drop.Def>?,
            manager: PluginManager
        ): DropProvider? {
            // With every legacy field null, the entry is an explicit NothingDrop rather than null.
            if (item == null && table == null && subTable == null && script == null && items == null) return NothingDrop
            // Fields are tried in the order item, table/subTable, script, items, and the first
            // that builds a provider wins. An item whose itemStack is null lets the later fields
            // be tried. Null results only when some field was set but none built a provider.
            return getItemDrop(item) ?: getTableDrop(table, subTable, manager) ?: getScriptDrop(script, manager)
            ?: getItemsDrop(items, manager)
        }

        private fun getItemDrop(item: ItemStackDef?): DropProvider? {
            return item?.itemStack?.let { ItemDrop(it) }
        }

        private fun getTableDrop(table: String?, subTable: DropTable.Def?, manager: PluginManager): DropProvider? {
            return DropListProvider.getLegacyProvider(table, subTable, manager)?.let { TableDrop(it) }
        }

        private fun getScriptDrop(script: ScriptDef?, manager: PluginManager): DropProvider? {
            return script?.let { manager.resolve(it, DropProviderScript::class) }?.let { ScriptedDrop(it) }
        }

        private fun getItemsDrop(items: List<Drop.Def>?, manager: PluginManager): DropProvider? {
            // Entries whose getDropTableDrop returns null are skipped, so a list where none
            // resolve still gives an ItemsDrop with an empty list.
            return items?.let { ItemsDrop(it.mapNotNull { item -> item.getDropTableDrop(manager) }) }
        }
    }
}
