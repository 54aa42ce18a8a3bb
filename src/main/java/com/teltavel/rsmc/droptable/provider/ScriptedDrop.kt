/*
 * Wraps a resolved drop script and calls it once per roll, with the roll count drawn from the drop
 * data, then merges all rolls into one result. The companion parses a script def from JSON and
 * resolves it through the plugin manager.
 */
package com.teltavel.rsmc.droptable.provider

import com.google.gson.JsonElement
import com.teltavel.rsmc.attempt
import com.teltavel.rsmc.droptable.DropData
import com.teltavel.rsmc.droptable.DropProviderScript
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.SpecialDeserializer
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.scripts.toDef

data class ScriptedDrop(val script: DropProviderScript) : DropProvider {
    override fun getResult(context: DropTableContext, data: DropData): DropResult {
        val randomCount = data.randomCount(context.random)

        // Each roll calls getDrops anew, so a count of 3 runs the script three times.
        val results = (0 until randomCount).flatMap { listOf(DropResult(script.getDrops(context))) }

        return DropResult.flatten(results)
    }

    override fun toDef() = script.toDef()

    companion object : SpecialDeserializer<DropProvider> {
        override fun deserialize(input: JsonElement, manager: PluginManager): ScriptedDrop? {
            val def = manager.gson.attempt(input, ScriptDef::class) ?: return null
            val script = manager.resolve(def, DropProviderScript::class) ?: return null

            return ScriptedDrop(script)
        }
    }
}
