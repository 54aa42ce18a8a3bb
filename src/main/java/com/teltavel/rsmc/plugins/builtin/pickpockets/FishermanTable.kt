package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary

/**
 * Fisherman drop table: 15–60 gold coins (weight 50) plus every raw
 * fish up to tier 6, where lower tiers are weighted higher.
 */
internal object FishermanTable : (DropTables.Builder) -> Unit {
    /**
     * The coin range runs from 15 to 60.
     */
    override fun invoke(make: DropTables.Builder) {
        make.weighted(
            ItemLibrary.item_gold_coin.get().drops(15, 60),
            50f,
        )

        // Weight falls off by one per tier: tier 0 → 7, tier 6 → 1.
        for (fish in ItemLibrary.Fish.filter { it.tierValue <= 6.0 }) {
            make.weighted(
                fish.raw,
                7f - fish.tierValue.toFloat(),
            )
        }
    }
}
