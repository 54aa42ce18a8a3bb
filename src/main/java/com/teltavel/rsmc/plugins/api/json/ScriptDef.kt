package com.teltavel.rsmc.plugins.api.json

/**
 * Names a script by path ("builtin/<script type>/<class name>") and holds its constructor properties.
 */
class ScriptDef(
    val path: String?,
    val properties: Map<String, Any?>? = null
)
