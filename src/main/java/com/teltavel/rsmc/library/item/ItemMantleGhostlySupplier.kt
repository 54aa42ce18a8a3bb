/*
 * Each invocation builds a new ItemUndecoratableCape in the magic-armor group with the string
 * "ghostly/cape", 0xFFFFFF and back set to true.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemUndecoratableCape
import com.teltavel.rsmc.library.itemgroup.ItemGroups

internal object ItemMantleGhostlySupplier : () -> ItemUndecoratableCape by {
    ItemUndecoratableCape(ItemGroups.magicArmor.props, "ghostly/cape", 0xFFFFFF, back = true)
}
