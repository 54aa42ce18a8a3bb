/*
 * General loot with total weight 80: 5 to 15 coins 62.5%, and a chisel, knife or stone hammer at
 * 12.5% each.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary

internal val GeneralDrops = buildDropTable {
    weighted(ItemLibrary.item_gold_coin.get().drops(5, 15), 50F)
    weighted(ItemLibrary.item_chisel.get(), 10F)
    weighted(ItemLibrary.item_knife.get(), 10F)
    weighted(ItemLibrary.item_hammer_stone.get(), 10F)
}
