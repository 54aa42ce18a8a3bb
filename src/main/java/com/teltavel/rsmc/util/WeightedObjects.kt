package com.teltavel.rsmc.util

import java.util.Random

object WeightedObjects {
    /**
     * Draws one item by weight; null when the list is empty or every weight is zero.
     */
    fun <T> getRandomItem(random: Random, items: Collection<WeightedObject<out T>>, luck: Float = 0f): T? {
        val total = items.sumOf { it.getWeight(luck).toDouble() }
        if (total <= 0.0) return null
        // roll falls in [0, total).
        var roll = random.nextDouble() * total
        for (item in items) {
            val weight = item.getWeight(luck)
            // Zero weights are skipped, so such items are never drawn.
            if (weight <= 0f) continue
            roll -= weight
            if (roll < 0) return item.item
        }
        // A fallback for when rounding leaves roll not below zero after the last item.
        return items.lastOrNull { it.getWeight(luck) > 0f }?.item
    }
}
