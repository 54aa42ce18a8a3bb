/*
 * Stores values in an insertion-ordered map by key and tells PluginObject values when they enter
 * or leave. load parses a JSON file as the def class, looks up the value already stored under the
 * file's name as its parent, and hands both to the def's process. Subclasses supply the key
 * conversion; StringValueDataManager uses names unchanged.
 */
package com.teltavel.rsmc.plugins.api.data

import com.google.gson.JsonElement
import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import kotlin.reflect.KClass

/**
 * Values by key; a JSON file's name is turned into the key by getKeyFromString.
 */
abstract class KeyValueDataManager<K : Any, V : Any>(key: String, defClass: KClass<out PluginDef<*>>) :
    DataManager<V>(key, defClass) {
    /**
     * LinkedHashMap keeps first-insertion order, so replacing a key's value keeps that key's place
     * in iteration.
     */
    private val values = LinkedHashMap<K, V>()

    override val allItems: Collection<V> get() = values.values

    val keys: Set<K> get() = values.keys

    val entries: Set<Map.Entry<K, V>> get() = values.entries

    abstract fun getKeyAsString(key: K): String

    abstract fun getKeyFromString(key: String): K?

    operator fun get(key: K): V? = values[key]

    /** Replaces the value under key; a PluginObject hears onRemoved / onAdded. */
    operator fun set(key: K, value: V) {
        (values.put(key, value) as? PluginObject)?.onRemoved()
        (value as? PluginObject)?.onAdded()
    }

    /**
     * Only a value that was present is notified; a missing key returns null with no callback.
     */
    fun remove(key: K): V? = values.remove(key)?.also { (it as? PluginObject)?.onRemoved() }

    @Suppress("UNCHECKED_CAST")
    override fun load(name: String, json: JsonElement, manager: PluginManager) {
        val def = manager.gson.fromJson(json, defClass.java) as PluginDef<V>
        // A name that maps to no key, or to a key with no value yet, gives a null parent, so the
        // def has nothing to fall back on.
        val parent = getKeyFromString(name)?.let { values[it] }
        LOGGER.debug("loading $key/$name")
        def.process(name, parent, manager)
    }
}

abstract class StringValueDataManager<V : Any>(key: String, defClass: KClass<out PluginDef<*>>) :
    KeyValueDataManager<String, V>(key, defClass) {
    override fun getKeyAsString(key: String) = key
    override fun getKeyFromString(key: String) = key
}
