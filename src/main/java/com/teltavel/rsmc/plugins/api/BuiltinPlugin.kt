package com.teltavel.rsmc.plugins.api

/**
 * Code-defined content; setup fills data managers through builtin.
 */
interface BuiltinPlugin {
    fun setup()

    /**
     * Called on every plugin before any plugin's setup; by default the map is ignored.
     */
    fun bindSharedProperties(properties: Map<String, Any>) {}
}
