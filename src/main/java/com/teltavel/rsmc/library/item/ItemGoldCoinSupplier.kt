/*
 * Each invocation takes the item pile builds for the magic group and sets CoinPickup as its pickup
 * handler before returning it.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.pile
import com.teltavel.rsmc.item.pickupHandler
import com.teltavel.rsmc.item.itemhandlers.pickup.CoinPickup
import com.teltavel.rsmc.library.itemgroup.ItemGroups

import net.minecraft.world.item.Item

internal object ItemGoldCoinSupplier : () -> Item by {
    pile(ItemGroups.magic).also { it.pickupHandler = CoinPickup }
}
