package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.library.item.ItemLibrary

/**
 * Armorer drop table.
 *
 * Weights:
 *  - 50 : 20–75 gold coins
 *  - 25 : a bronze armor piece
 *  - 5  : an iron armor piece
 *  - 1  : a steel armor piece
 */
internal object ArmorerTable : (DropTables.Builder) -> Unit {
    /**
     * The weights are relative to each other and add up to 81, so coins take 50 of 81 and a steel
     * piece takes 1 of 81.
     */
    override fun invoke(make: DropTables.Builder) {
        make.weighted(
            ItemLibrary.item_gold_coin.get().drops(20, 75),
            50f,
        )

        // Each armor set is wrapped as its own sub-table, so one weighted slot yields a single
        // piece from that set.
        make.weighted(
            ItemLibrary.Metal.bronze.armorItems.dropTable(),
            25f,
        )

        make.weighted(
            ItemLibrary.Metal.iron.armorItems.dropTable(),
            5f,
        )

        make.weighted(
            ItemLibrary.Metal.steel.armorItems.dropTable(),
            1f,
        )
    }
}
