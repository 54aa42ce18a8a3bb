/*
 * Each invocation returns the item that pile builds for the fletching item group.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.pile
import com.teltavel.rsmc.library.itemgroup.ItemGroups

import net.minecraft.world.item.Item

internal object ItemJavelinShaftSupplier : () -> Item by {
    pile(ItemGroups.fletching)
}
