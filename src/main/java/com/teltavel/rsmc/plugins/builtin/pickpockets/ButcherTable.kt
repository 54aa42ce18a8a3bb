package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary

/**
 * Butcher drop table: 10–50 gold coins (weight 50) plus every cooked
 * fish up to tier 6, where lower tiers are weighted higher.
 */
internal object ButcherTable : (DropTables.Builder) -> Unit {
    override fun invoke(make: DropTables.Builder) {
        // The coin range runs from 10 to 50.
        make.weighted(
            ItemLibrary.item_gold_coin.get().drops(10, 50),
            50f,
        )

        // Weight falls off by one per tier: tier 0 → 7, tier 6 → 1.
        for (fish in ItemLibrary.Fish.filter { it.tierValue <= 6.0 }) {
            make.weighted(
                fish.cooked,
                7f - fish.tierValue.toFloat(),
            )
        }
    }
}
