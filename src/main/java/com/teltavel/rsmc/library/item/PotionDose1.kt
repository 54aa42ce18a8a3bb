/*
 * Builds a new tinted ItemPotion on each call, reading the empty vial through get() at call time,
 * so it needs that item available.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemPotion
import com.teltavel.rsmc.library.item.colors.PotionColor
import com.teltavel.rsmc.library.tint

object PotionDose1 : () -> ItemPotion {
    override fun invoke(): ItemPotion {
        return ItemPotion(Props.empty, 1, ItemLibrary.item_empty_vial.get(), false).tint(PotionColor)
    }
}
