/*
 * Keeps charms by name in insertion order and notifies charms when they are added or replaced.
 * JSON is turned into a Charm.Def, whose process stores the result back through set.
 */
package com.teltavel.rsmc.magic.charm

import com.google.gson.JsonElement
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.plugins.api.json.PluginDef

/** Charms by name, loaded under "charms". */
object Charms : DataManager<Charm>("charms", Charm.Def::class) {
    private val charms = LinkedHashMap<String, Charm>()

    override val allItems: Collection<Charm> get() = charms.values

    /**
     * An unknown name gives a new Charm with default fields, and it is not stored.
     */
    operator fun get(name: String): Charm = charms[name] ?: Charm(name)

    operator fun set(name: String, charm: Charm) {
        // The replaced charm gets onRemoved before the new one gets onAdded.
        charms.put(name, charm)?.onRemoved()
        charm.onAdded()
    }

    /**
     * The existing entry is passed as the parent, so a charm loaded again inherits the fields it
     * leaves out.
     */
    @Suppress("UNCHECKED_CAST")
    override fun load(name: String, json: JsonElement, manager: PluginManager) {
        (manager.gson.fromJson(json, defClass.java) as PluginDef<Charm>).process(name, charms[name], manager)
    }
}
