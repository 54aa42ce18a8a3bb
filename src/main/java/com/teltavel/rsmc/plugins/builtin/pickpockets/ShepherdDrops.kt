/*
 * Shepherd loot with total weight 80: 10 to 35 coins 62.5%, the nested shepherdTable 18.75%, and a
 * wool ball 18.75%.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.library.item.ItemLibrary

internal val ShepherdDrops = buildDropTable {
    weighted(ItemLibrary.item_gold_coin.get().drops(10, 35), 50F)
    weighted(dropTable(shepherdTable), 15F)
    weighted(ItemLibrary.item_wool_ball.get(), 15F)
}
