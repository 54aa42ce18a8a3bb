package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.scripts.toDef
import com.teltavel.rsmc.util.WeightedObject

/**
 * Weighted drops by key, plus generators that add drops at roll time.
 */
class DropTable(
    val entries: Map<String, WeightedObject<Drop>>,
    val generators: List<DropGeneratorScript> = emptyList(),
) {
    /** The candidates valid in this context. */
    fun getDrops(context: DropTableContext): List<WeightedObject<Drop>> =
        (entries.values + generators.flatMap { it.generateDrops(context) }).filter { it.item.isValid(context) }

    /**
     * Keys are not written to the def; getTable numbers the entries again from 0.
     */
    fun toDef() = Def(entries.values.map { it.item.toDef(it.weight, it.tail) }, generators.map { it.toDef() }.ifEmpty { null })

    class Def(
        val drops: List<Drop.Def>?,
        val scripts: List<ScriptDef>? = null,
    ) : PluginDef<DropTable> {
        /** Null when the JSON object has neither drops nor scripts, i.e. is not a table. */
        fun getTable(manager: PluginManager): DropTable? {
            // A table with an empty "drops" list still counts as a table.
            if (drops == null && scripts == null) return null
            // Drops that cannot be read are skipped and the keys follow the remaining list, e.g.
            // the third def becomes "1" if the second failed; a missing weight is 1.
            val list = drops.orEmpty().mapNotNull { def -> def.getDropTableDrop(manager)?.let { WeightedObject(it, def.weight ?: 1f, def.tail) } }
            return DropTable(list.withIndex().associate { (i, drop) -> i.toString() to drop },
                scripts?.let { manager.resolve<DropGeneratorScript>(it) } ?: emptyList())
        }

        override fun process(name: String, parent: DropTable?, manager: PluginManager) {
            // Without a readable table the parent is kept; with neither, nothing is stored.
            DropTables[name] = getTable(manager) ?: parent ?: return
        }
    }
}
