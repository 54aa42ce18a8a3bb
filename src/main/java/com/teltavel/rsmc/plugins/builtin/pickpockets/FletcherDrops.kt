/*
 * Fletcher loot with total weight 80: 40 to 80 coins 62.5%, the nested fletcherTable 12.5%, and 15
 * to 20 headless arrows 25%.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.library.item.ItemLibrary

internal val FletcherDrops = buildDropTable {
    weighted(ItemLibrary.item_gold_coin.get().drops(40, 80), 50F)
    weighted(dropTable(fletcherTable), 10F)
    weighted(ItemLibrary.headlessArrow.get().drops(15, 20), 20F)
}
