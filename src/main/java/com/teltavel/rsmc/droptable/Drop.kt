package com.teltavel.rsmc.droptable

import com.google.gson.JsonElement
import com.teltavel.rsmc.droptable.provider.DropProvider
import com.teltavel.rsmc.droptable.provider.DropResult
import com.teltavel.rsmc.droptable.provider.NothingDrop
import com.teltavel.rsmc.plugins.RSMCPlugins
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import com.teltavel.rsmc.scripts.toDef

/**
 * One entry of a table: what it gives (provider), how it rolls (dropData), the scripts that gate
 * it and the effects that act on what it gave.
 */
class Drop(
    val provider: DropProvider,
    val dropData: DropData = DropData(),
    val scripts: List<DropScript> = emptyList(),
    val customEffects: List<DropScript> = emptyList(),
) {
    fun isValid(context: DropTableContext) = scripts.all { it.isValid(context) }

    /**
     * The gating scripts run before the custom effects, and both run only after the provider has
     * made the result.
     */
    fun getResult(context: DropTableContext): DropResult =
        provider.getResult(context, dropData).also { result -> (scripts + customEffects).forEach { it.onDrop(context, result) } }

    /**
     * Empty script lists become null, so Gson leaves those fields out of the JSON.
     */
    fun toDef(weight: Float?, tail: Float?) = with(dropData) {
        Def(
            weight, tail, RSMCPlugins.pluginManager.gson.toJsonTree(provider.toDef()),
            min = min, max = max, announce = announce, rare = rare, unique = unique, weightedOnly = weightedOnly,
            preRoll = preRoll, groom = groom,
            scripts = scripts.map { it.toDef() }.ifEmpty { null }, effects = customEffects.map { it.toDef() }.ifEmpty { null },
        )
    }

    /**
     * A drop in JSON: "drop" in any form DropProvider reads, or one of the older fields item, table,
     * subTable, script or items.
     */
    class Def(
        val weight: Float? = null,
        val tail: Float? = null,
        val drop: JsonElement? = null,
        val item: ItemStackDef? = null,
        val table: String? = null,
        val subTable: DropTable.Def? = null,
        val script: ScriptDef? = null,
        val items: List<Def>? = null,
        val min: Int? = null,
        val max: Int? = null,
        val announce: Boolean? = null,
        val rare: Boolean? = null,
        val unique: Boolean? = null,
        val weightedOnly: Boolean? = null,
        val preRoll: Boolean? = null,
        val groom: Boolean? = null,
        val scripts: List<ScriptDef>? = null,
        val effects: List<ScriptDef>? = null,
    ) {
        /** Null when no form of the drop could be read. */
        fun getDropTableDrop(manager: PluginManager): Drop? {
            // "drop" takes precedence; the older fields are tried only when drop is absent or
            // cannot be read.
            val provider = drop?.let { DropProvider.deserialize(it, manager) }
                ?: DropProvider.getLegacyProvider(item, table, subTable, script, items, manager)
                ?: return null
            // A missing min is 1 and a missing max equals min, so a def with only "min": 3 always
            // gives exactly 3.
            val min = min ?: 1
            // Flags that are not set read as false.
            val data = DropData(min, max ?: min, announce == true, rare == true, unique == true, weightedOnly == true, preRoll == true, groom == true)
            return Drop(provider, data, scripts?.let { manager.resolve<DropScript>(it) } ?: emptyList(),
                effects?.let { manager.resolve<DropScript>(it) } ?: emptyList())
        }
    }
}

/** Gives nothing. */
val EMPTY_DROP = Drop(NothingDrop)

/** Gives nothing; the wealth charm strips it from the candidates. */
val NOTHING_DROP = Drop(NothingDrop, DropData(groom = true))
