/*
 * Each invocation returns the item that pile builds for the magic item group.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.pile
import com.teltavel.rsmc.library.itemgroup.ItemGroups

import net.minecraft.world.item.Item

internal object ItemCharmBlueSupplier : () -> Item by {
    pile(ItemGroups.magic)
}
