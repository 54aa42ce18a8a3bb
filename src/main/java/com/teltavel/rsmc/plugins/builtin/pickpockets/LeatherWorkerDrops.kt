/*
 * Leather worker loot with total weight 81: 20 to 75 coins about 61.7%, then nested armour tables
 * for common leather 30.9%, polar 6.2% and sand 1.2%.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.library.item.ItemLibrary

internal val LeatherWorkerDrops = buildDropTable {
    weighted(ItemLibrary.item_gold_coin.get().drops(20, 75), 50F)
    weighted(dropTable(ItemLibrary.Leather.common.armorItems), 25F)
    weighted(dropTable(ItemLibrary.Leather.polar.armorItems), 5F)
    weighted(dropTable(ItemLibrary.Leather.sand.armorItems), 1F)
}
