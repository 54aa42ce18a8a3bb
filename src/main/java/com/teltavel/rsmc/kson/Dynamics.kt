package com.teltavel.rsmc.kson

/** How a member of a loosely typed (JSON-like) value is read. */
interface Dynamics {
    fun get(obj: Any?, key: String): Any?
}

/** Map entries by key and list elements by index; anything else, or null, has no members. */
object DefaultDynamics : Dynamics {
    /**
     * Lists take numeric string keys: "1" gives the second element, while "x" or an index out of
     * range gives null.
     */
    override fun get(obj: Any?, key: String): Any? = when (obj) {
        is Map<*, *> -> obj[key]
        is List<*> -> key.toIntOrNull()?.let { obj.getOrNull(it) }
        else -> null
    }
}

/** Reads members of loosely typed values, null-safe all the way down. */
class DynamicScope(private val dynamics: Dynamics) {
    fun get(obj: Any?, key: String): Any? = dynamics.get(obj, key)
}
