/*
 * Small general-purpose extensions. One group wraps calls so that any Throwable becomes null.
 * Another group runs a block only when an Int or Boolean meets a condition and otherwise returns
 * null. The rest convert colors and camel-case names and add helpers for maps, pairs and
 * ResourceLocation destructuring.
 */
package com.teltavel.rsmc

import com.google.gson.Gson
import com.google.gson.JsonElement
import java.awt.Color
import kotlin.reflect.KClass
import kotlin.text.toIntOrNull
import net.minecraft.resources.ResourceLocation

/**
 * Catches every Throwable, errors included, so a null result cannot be told apart from a block
 * that returned null.
 */
inline fun <R> attempt(block: () -> R): R? = try {
    block()
} catch (_: Throwable) { null }

val String.rgb: Int?
    get() = attempt { Color.decode(this).rgb } ?: toIntOrNull()

/**
 * Unsigned hex with no padding or prefix: -65536 gives "ffff0000", 255 gives "ff".
 */
val Int.colorString get() = Integer.toHexString(this)

inline fun <T> Iterable<T>.sumOf(selector: (T) -> Float): Float {
    var sum = 0f
    for (element in this) {
        sum += selector(element)
    }
    return sum
}

/**
 * A null value deletes the key instead of storing null.
 */
fun <K, V> MutableMap<K, V>.setOrRemove(key: K, value: V?) {
    if (value != null) {
        put(key, value)
    } else {
        remove(key)
    }
}

operator fun ResourceLocation.component1() = namespace
operator fun ResourceLocation.component2() = path

@Deprecated("", ReplaceWith("keys.associateWith { value }"))
fun <K, V> mapOfValue(value: V, vararg keys: K): Map<K, V> {
    val map = mutableMapOf<K, V>()
    keys.forEach {
        map[it] = value
    }
    return map
}

/**
 * The lookbehind only matches a capital preceded by a letter, so "abyssalDemon" becomes
 * "abyssal_demon" and "HTTPServer" becomes "h_t_t_p_server".
 */
private val CAMEL_REGEX = "(?<=[a-zA-Z])[A-Z]".toRegex()

val String.camelToSnake: String
    get() = replace(CAMEL_REGEX) { "_" + it.value }.lowercase()

inline fun <R> Int.ifNegative(block: (Int) -> R): R? =
    if (this < 0) block(this) else null

inline fun <R> Int.ifNotNegative(block: (Int) -> R): R? =
    if (this >= 0) block(this) else null

inline fun <R> Int.ifZero(block: () -> R): R? =
    if (this == 0) block() else null

inline fun <R> Int.ifNotPositive(block: (Int) -> R): R? =
    if (this <= 0) block(this) else null

inline fun <R> Int.ifPositive(block: (Int) -> R): R? =
    if (this > 0) block(this) else null

fun <R : Any> Gson.attempt(input: JsonElement, type: KClass<R>): R? =
    try {
        fromJson(input, type.java)
    } catch (t: Throwable) {
        null
    }

/**
 * Runs the block only for its side effect and passes the receiver through unchanged.
 */
inline fun <T> T?.ifNull(block: () -> Unit): T? = if (this == null) {
    block()
    null
} else this

inline fun <R> Boolean.ifTrue(block: () -> R): R? =
    if (this) block() else null

inline fun <R> Boolean.ifFalse(block: () -> R): R? =
    if (!this) block() else null

inline fun <T, R> Pair<T, T>.map(block: (T) -> R): Pair<R, R> =
    block(first) to block(second)

inline fun <A, B, R> Pair<A, B>.map(block: (A, B) -> R): R =
    block(first, second)

/**
 * true selects the first element, false the second.
 */
fun <T> Boolean.pick(pair: Pair<T, T>): T =
    if (this) pair.first else pair.second

fun <T> Pair<T, T>.pick(condition: Boolean): T =
    if (condition) first else second
