package com.teltavel.rsmc.util

/**
 * An item with a weight; with a tail the weight moves linearly from [weight] at luck 0 to [tail] at
 * luck 1.
 */
data class WeightedObject<T>(val item: T, val weight: Float, val tail: Float? = null) {
    /**
     * Example: weight 10, tail 2 and luck 0.5 give 6. A result below zero counts as 0.
     */
    fun getWeight(luck: Float): Float = (tail?.let { weight + (it - weight) * luck } ?: weight).coerceAtLeast(0f)
}
