/*
 * Builds a new blood medallion from the barrows item group's properties, with m_41487_ set to 1.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemBloodMedallion
import com.teltavel.rsmc.library.itemgroup.ItemGroups

val BloodMedallionFactory: () -> ItemBloodMedallion = {
    ItemBloodMedallion(ItemGroups.barrowsItems.props.m_41487_(1))
}
