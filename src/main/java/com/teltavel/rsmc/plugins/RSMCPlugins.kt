package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.plugins.api.PluginManager

object RSMCPlugins {
    /**
     * The one manager the mod shares; it reads user files from ./rsmc/plugins.
     */
    val pluginManager = PluginManager()

    /** Values plugins share by name (e.g. "barrows.potentialCap"). */
    val sharedProperties = mutableMapOf<String, Any>()
}
