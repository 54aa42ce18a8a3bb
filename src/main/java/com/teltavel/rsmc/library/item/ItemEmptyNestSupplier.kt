/*
 * Each invocation returns a new plain Item built from the farming group properties.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.itemgroup.ItemGroups

import net.minecraft.world.item.Item

internal object ItemEmptyNestSupplier : () -> Item by {
    Item(ItemGroups.farming.props)
}
