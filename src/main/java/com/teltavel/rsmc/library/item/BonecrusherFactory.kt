/*
 * Builds a new bonecrusher from the magic group's properties, with m_41503_ set to 1000 and
 * setNoRepair applied.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemBonecrusher
import com.teltavel.rsmc.library.itemgroup.ItemGroups

val BonecrusherFactory: () -> ItemBonecrusher = {
    ItemBonecrusher(ItemGroups.magic.props.m_41503_(1000).setNoRepair())
}
