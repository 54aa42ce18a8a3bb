/*
 * A picker comes from JSON through Def or is built in code, and toDef turns it back into a Def.
 * getResult checks the chance, then calls pickWithAttempts once per counted pick. Each attempt
 * calls pick again, which fetches the candidates, lets GroomDropsEvent handlers edit that list and
 * merges the results with DropResult.flatten.
 */
package com.teltavel.rsmc.droptable

import com.google.gson.JsonElement
import com.teltavel.rsmc.droptable.picker.DropListProvider
import com.teltavel.rsmc.droptable.provider.DropResult
import com.teltavel.rsmc.event.GroomDropsEvent
import com.teltavel.rsmc.event.post
import com.teltavel.rsmc.plugins.RSMCPlugins
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.util.WeightedObjects

/**
 * Rolls a table: with chance weight it picks min..max times; each pick rolls every pre-roll drop and
 * draws one other drop by weight (with the context's random and luck), retrying an empty pick up to
 * attempts times.
 */
class DropPicker(
    val provider: DropListProvider,
    val weight: Double = 1.0,
    val min: Int = 1,
    val max: Int = min,
    val attempts: Int = 1,
) {
    fun getResult(context: DropTableContext): DropResult {
        // A weight of 1.0 or more never draws a number; with weight 0.25, the roll passes only
        // when the draw is below 0.25.
        if (weight < 1.0 && context.random.nextDouble() >= weight) return DropResult.EMPTY
        // Uses DropData's range rule, so a max at or below min gives exactly min.
        val count = DropData(min, max).randomCount(context.random)
        return DropResult.flatten(List(count) { pickWithAttempts(context) })
    }

    private fun pickWithAttempts(context: DropTableContext): DropResult {
        var result = DropResult.EMPTY
        // Zero or negative attempts still make one pick, and a non-empty result ends the loop
        // early.
        repeat(attempts.coerceAtLeast(1)) {
            result = pick(context)
            if (result.items.isNotEmpty()) return result
        }
        return result
    }

    private fun pick(context: DropTableContext): DropResult {
        // When the provider has no list, the result is empty, and that still counts as an attempt.
        val drops = provider.getDrops(context)?.toMutableList() ?: return DropResult.EMPTY
        GroomDropsEvent(context.attacker, context, drops).post()
        val (preRolls, weighted) = drops.partition { it.item.dropData.preRoll }
        val picked = WeightedObjects.getRandomItem(context.random, weighted, context.luck)
        // A null pick adds nothing, so only the pre-roll drops give results.
        return DropResult.flatten((preRolls.map { it.item } + listOfNotNull(picked)).map { it.getResult(context) })
    }

    fun toDef() = Def(RSMCPlugins.pluginManager.gson.toJsonTree(provider.toDef()), weight, min, max, attempts)

    /** "table" is a table name or an inline table. */
    class Def(
        val table: JsonElement?,
        val weight: Double? = null,
        val min: Int? = null,
        val max: Int? = null,
        val attempts: Int? = null,
    ) {
        fun getDropPicker(manager: PluginManager): DropPicker? {
            val provider = table?.let { DropListProvider.deserialize(it, manager) } ?: return null
            val min = min ?: 1
            return DropPicker(provider, weight ?: 1.0, min, max ?: min, attempts ?: 1)
        }
    }
}
