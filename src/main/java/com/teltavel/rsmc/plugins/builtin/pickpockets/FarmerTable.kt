/*
 * Fills the farmer drop table with a coin entry and five seed sub-tables, one for each plant
 * family. BuiltinPickpockets.seed builds each sub-table from the family, an accessor object that
 * returns a kit's seed, and a lambda that reads each kit's tierValue. This is a class rather than
 * an object because it needs that BuiltinPickpockets instance.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary

/**
 * Farmer drop table.
 *
 * Weights:
 *  - 50 : 30–80 gold coins
 *  - 10 : crop seeds
 *  - 8  : herb seeds
 *  - 6  : berry seeds
 *  - 4  : fruit seeds
 *  - 2  : tree seeds
 *
 * The seed sub-tables are built by [BuiltinPickpockets.seed].
 */
internal class FarmerTable(
    private val pickpockets: BuiltinPickpockets,
) : (DropTables.Builder) -> Unit {

    override fun invoke(make: DropTables.Builder) {
        // The weights in this table total 80, and coins take 50 of them.
        make.weighted(
            ItemLibrary.item_gold_coin.get().drops(30, 80),
            50f,
        )

        // Only the crop call passes a third positional argument, 3. The other families leave that
        // parameter at its default.
        make.weighted(
            pickpockets.seed(ItemLibrary.Crop, 3, FarmerCropSeed) { it.tierValue },
            10f,
        )

        make.weighted(
            pickpockets.seed(ItemLibrary.Herb, accessor = FarmerHerbSeed) { it.tierValue },
            8f,
        )

        make.weighted(
            pickpockets.seed(ItemLibrary.Berry, accessor = FarmerBerrySeed) { it.tierValue },
            6f,
        )

        make.weighted(
            pickpockets.seed(ItemLibrary.Fruit, accessor = FarmerFruitSeed) { it.tierValue },
            4f,
        )

        make.weighted(
            pickpockets.seed(ItemLibrary.Wood, accessor = FarmerWoodSeed) { it.tierValue },
            2f,
        )
    }
}
