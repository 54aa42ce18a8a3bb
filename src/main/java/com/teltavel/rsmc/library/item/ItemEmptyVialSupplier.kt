/*
 * Each invocation builds a new ItemEmptyVial from the herblore group properties in ItemGroups.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemEmptyVial
import com.teltavel.rsmc.library.itemgroup.ItemGroups

internal object ItemEmptyVialSupplier : () -> ItemEmptyVial by {
    ItemEmptyVial(ItemGroups.herblore.props)
}
