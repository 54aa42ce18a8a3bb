package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.library.item.ItemLibrary

/**
 * Cleric drop table.
 *
 * Weights:
 *  - 50 : 20–75 gold coins
 *  - 25 : an opal armor piece
 *  - 5  : a jade armor piece
 *  - 1  : a topaz armor piece
 */
internal object ClericTable : (DropTables.Builder) -> Unit {
    /**
     * The weights are relative and add up to 81, matching the armorer table, but with gem armor in
     * place of metal.
     */
    override fun invoke(make: DropTables.Builder) {
        make.weighted(
            ItemLibrary.item_gold_coin.get().drops(20, 75),
            50f,
        )

        // Each gem armor set is wrapped as a sub-table, so one weighted slot yields a single
        // piece.
        make.weighted(
            ItemLibrary.Gem.opal.armorItems.dropTable(),
            25f,
        )

        make.weighted(
            ItemLibrary.Gem.jade.armorItems.dropTable(),
            5f,
        )

        make.weighted(
            ItemLibrary.Gem.topaz.armorItems.dropTable(),
            1f,
        )
    }
}
