package com.teltavel.rsmc.plugins.api.json

import com.teltavel.rsmc.plugins.api.PluginManager

/**
 * A JSON definition; process stores the value it describes under name, falling back to parent (the
 * value already held under that name) for fields it leaves out.
 */
interface PluginDef<T> {
    /**
     * parent is null when nothing is held under name yet, or the name gives no key.
     */
    fun process(name: String, parent: T?, manager: PluginManager)
}
