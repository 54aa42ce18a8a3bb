package com.teltavel.rsmc.event.combat

/**
 * A base value with modifiers: those sharing a name add up, different names multiply; force then
 * maps the result (e.g. to a minimum).
 */
class ModifiableValue(val base: Double) {
    private val modifiers = mutableListOf<Modifier>()

    var force: ((Double) -> Double)? = null

    operator fun plusAssign(modifier: Modifier) {
        modifiers += modifier
    }

    fun removeIf(predicate: (Modifier) -> Boolean) = modifiers.removeIf(predicate)

    val result: Double
        get() {
            // Example: base 10, gear 0.1 and 0.05, prayer 0.2 gives 10 × 1.15 × 1.2 = 13.8.
            val value = modifiers.groupBy { it.name }.values.fold(base) { acc, group -> acc * (1 + group.sumOf { it.value }) }
            // force sees the modified value, and the floor at 0 comes after it.
            return (force?.invoke(value) ?: value).coerceAtLeast(0.0)
        }
}
