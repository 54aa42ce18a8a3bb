/*
 * Each invocation builds a new Item from the herblore group properties and tints it with 0xFFFFFF
 * and the liquid water color.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint

import net.minecraft.world.item.Item

internal object ItemLiquidWaterSupplier : () -> Item by {
    Item(ItemGroups.herblore.props).tint(0xFFFFFF, Colors.Liquid.water)
}
