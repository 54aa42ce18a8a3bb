package com.teltavel.rsmc.plugins.builtin.values

import com.teltavel.rsmc.plugins.RSMCPlugins

/**
 * Tunables of the built-in item values.
 */
object BuiltinValues {
    /** Scales the values derived for vanilla wood items (shared property "values.multiplier", default 1). */
    val multiplier: Int get() = (RSMCPlugins.sharedProperties["values.multiplier"] as? Number)?.toInt() ?: 1
}
