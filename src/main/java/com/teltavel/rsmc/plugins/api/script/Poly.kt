package com.teltavel.rsmc.plugins.api.script

/**
 * A script result as a string: strings as they are, numbers and booleans in their usual text.
 */
fun getPolyString(value: Any?): String? = when (value) {
    is String -> value
    is CharSequence -> value.toString()
    is Number, is Boolean -> value.toString()
    else -> null
}

/**
 * Other values, null included, give null. Numbers use their own text, so 1.0 gives "1.0", not "1".
 */
@JvmName("polyString")
fun Any?.getPolyString(): String? = getPolyString(this)

/** A script result as a boolean: booleans, "true"/"false" and numbers (non-zero is true). */
fun getPolyBoolean(value: Any?): Boolean? = when (value) {
    is Boolean -> value
    is Number -> value.toDouble() != 0.0
    is String -> value.toBooleanStrictOrNull()
    else -> null
}

/**
 * Strings must be exactly "true" or "false", so "True" and "yes" give null. 0.0 gives false, and
 * NaN gives true.
 */
@JvmName("polyBoolean")
fun Any?.getPolyBoolean(): Boolean? = getPolyBoolean(this)
