/*
 * Each invocation builds a new ItemItemSet from the special group properties with m_41487_(1)
 * applied, then tints it through the ItemSetColor delegate.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemItemSet
import com.teltavel.rsmc.library.item.colors.ItemSetColor
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint

internal object ItemItemSetSupplier : () -> ItemItemSet by {
    ItemItemSet(ItemGroups.special.props.m_41487_(1)).tint(colorDelegate = ItemSetColor)
}
