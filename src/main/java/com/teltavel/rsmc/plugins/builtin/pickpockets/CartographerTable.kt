/*
 * Fills the cartographer drop table by making one weighted call on the builder per entry. Coins
 * and seaweed seeds are given count ranges, and the other entries are single items.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary

/**
 * Cartographer drop table.
 *
 * Weights:
 *  - 50 : 15–65 gold coins
 *  - 8  : seaweed
 *  - 8  : soda ash
 *  - 5  : uncharged orb
 *  - 5  : empty vial
 *  - 2  : molten glass
 *  - 1  : 1–3 seaweed seeds
 *  - 1  : sand bucket
 */
internal object CartographerTable : (DropTables.Builder) -> Unit {
    override fun invoke(make: DropTables.Builder) {
        // The weights in this table total 80, so coins hold 50 of every 80 units.
        make.weighted(
            ItemLibrary.item_gold_coin.get().drops(15, 65),
            50f,
        )

        // Seaweed is read from its kit's harvest property and skips the .get() lookup that the
        // later entries call.
        make.weighted(
            ItemLibrary.seaweed.harvest,
            8f,
        )

        make.weighted(
            ItemLibrary.item_soda_ash.get(),
            8f,
        )

        make.weighted(
            ItemLibrary.item_orb_uncharged.get(),
            5f,
        )

        make.weighted(
            ItemLibrary.item_empty_vial.get(),
            5f,
        )

        make.weighted(
            ItemLibrary.item_molten_glass.get(),
            2f,
        )

        make.weighted(
            ItemLibrary.seaweed.seed.drops(1, 3),
            1f,
        )

        make.weighted(
            ItemLibrary.item_sand_bucket.get(),
            1f,
        )
    }
}
