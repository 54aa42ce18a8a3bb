/*
 * Mason loot: 30 to 75 coins, or a roll on the nested masonStones or masonTools tables, weighted
 * as noted below.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.library.item.ItemLibrary

/**
 * Total weight 80: coins 62.5%, stones 31.25%, tools 6.25%.
 */
internal val MasonDrops = buildDropTable {
    weighted(ItemLibrary.item_gold_coin.get().drops(30, 75), 50F)
    weighted(dropTable(masonStones), 25F)
    weighted(dropTable(masonTools), 5F)
}
