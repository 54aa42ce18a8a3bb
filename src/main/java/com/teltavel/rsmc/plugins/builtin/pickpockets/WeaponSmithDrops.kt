/*
 * Defines the weighted pickpocket loot for a weapon smith as a builder action, mixing a gold coin
 * drop with three metal weapon tables. The weights sum to 81, so coins hold 50/81 of the total and
 * steel weapons just 1/81.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary

/**
 * Pickpocket drops of a weapon smith: mostly gold coins, otherwise bronze, iron or steel weapons.
 */
internal object WeaponSmithDrops : (DropTables.Builder) -> Unit {
    /**
     * Each weighted call adds one entry to the same builder, with a weight relative to the others.
     */
    override fun invoke(make: DropTables.Builder): Unit = with(make) {
        weighted(
            ItemLibrary.item_gold_coin.get().drops(10, 45),
            50f
        )
        weighted(
            ItemLibrary.Metal.bronze.weapons.dropTable(),
            25f
        )
        weighted(
            ItemLibrary.Metal.iron.weapons.dropTable(),
            5f
        )
        weighted(
            ItemLibrary.Metal.steel.weapons.dropTable(),
            1f
        )
    }
}
