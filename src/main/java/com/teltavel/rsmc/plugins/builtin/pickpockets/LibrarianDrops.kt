/*
 * Librarian loot: 10 to 30 coins, elemental runes and staffs, mind runes, and a plain common-wood
 * staff.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary

internal val LibrarianDrops = buildDropTable {
    weighted(ItemLibrary.item_gold_coin.get().drops(10, 30), 50F)
    // Each elemental adds weight 6 (rune 5, staff 1), so the total is 57 plus 6 per elemental;
    // four elementals give 81, making coins 50/81.
    ItemLibrary.Rune.elemental.forEach { elemental ->
        weighted(elemental.rune.drops(1, 8), 5F)
        weighted(
            ItemLibrary.item_elemental_staff.get().getItem(ItemLibrary.Wood.common, elemental),
            1F
        )
    }
    weighted(ItemLibrary.Rune.mind.rune.drops(1, 58), 5F)
    weighted(
        ItemLibrary.item_staff.get().getItem(ItemLibrary.Wood.common),
        2F
    )
}
