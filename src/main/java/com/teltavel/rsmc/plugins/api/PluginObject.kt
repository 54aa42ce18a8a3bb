package com.teltavel.rsmc.plugins.api

/**
 * A value held by a data manager; onAdded and onRemoved run when it enters or leaves the manager.
 * toDef gives its JSON definition (null when it has none).
 */
interface PluginObject {
    /**
     * Both hooks do nothing unless overridden; KeyValueDataManager calls them when values are set
     * and removed.
     */
    fun onAdded() {}
    fun onRemoved() {}
    fun toDef(): Any? = null
}
