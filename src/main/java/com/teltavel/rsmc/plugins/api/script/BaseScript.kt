package com.teltavel.rsmc.plugins.api.script

/**
 * Every script type's root; properties are the constructor values that rebuild the script from JSON.
 */
interface BaseScript {
    /**
     * Empty by default, so such a script is rebuilt from JSON with no properties.
     */
    val properties: Map<String, Any>
        get() = emptyMap()
}
