/*
 * Each invocation builds a new ItemElementalStaff from the magic-weapons group properties with
 * m_41487_(1) applied. It is then tinted through the ElementalStaffColor delegate rather than
 * fixed color values.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemElementalStaff
import com.teltavel.rsmc.library.item.colors.ElementalStaffColor
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint

internal object ItemElementalStaffSupplier : () -> ItemElementalStaff by {
    ItemElementalStaff(ItemGroups.magicWeapons.props.m_41487_(1)).tint(colorDelegate = ElementalStaffColor)
}
