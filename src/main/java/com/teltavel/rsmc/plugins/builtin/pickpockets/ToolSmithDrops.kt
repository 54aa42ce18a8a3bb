/*
 * Tool smith loot with total weight 81: 10 to 45 coins about 61.7%, then nested tool tables for
 * bronze 30.9%, iron 6.2% and steel 1.2%.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.library.item.ItemLibrary

internal val ToolSmithDrops = buildDropTable {
    weighted(ItemLibrary.item_gold_coin.get().drops(10, 45), 50F)
    weighted(dropTable(ItemLibrary.Metal.bronze.tools), 25F)
    weighted(dropTable(ItemLibrary.Metal.iron.tools), 5F)
    weighted(dropTable(ItemLibrary.Metal.steel.tools), 1F)
}
