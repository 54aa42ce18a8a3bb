/*
 * A lone entry, so its weight of 1 is the table's whole total: 1 to 5 coins.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary

internal val NitwitDrops = buildDropTable {
    weighted(ItemLibrary.item_gold_coin.get().drops(1, 5), 1F)
}
