package com.teltavel.rsmc.plugins.api.script

/**
 * Read from a script def's properties in place of the script itself, when the script holds values
 * JSON cannot carry.
 */
interface BuiltinProvider<T : BaseScript> {
    /**
     * Null when the properties cannot build a script; resolve then gives no script.
     */
    fun getScript(): T?
}
