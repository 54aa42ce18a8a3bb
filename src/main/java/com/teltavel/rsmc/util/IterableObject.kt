/*
 * Holds named objects in insertion order, rejects duplicate names, and exposes them by name, by
 * iteration, through [values] and through [size].
 */
package com.teltavel.rsmc.util

import com.teltavel.rsmc.container.bank.ObjectKey

import java.util.LinkedHashMap

open class IterableObject<T: NamedObject>: Iterable<T>, ObjectKey {
    private val items = LinkedHashMap<String, T>()

    final override fun iterator(): Iterator<T> {
        return items.values.iterator()
    }

    operator fun get(name: String): T? {
        return items[name]
    }

    internal fun <A: T> A.register(): A {
        // A repeated name throws before anything is stored, so an earlier entry is never
        // overwritten.
        if(items.containsKey(name)) {
            throw IllegalArgumentException("$name is already a registered item in $key")
        }
        items[name] = this
        return this
    }

    val values: Collection<T> get() = items.values

    val size: Int get() = items.size
}
