/*
 * Supplier that returns an ItemStack of the onion crop's seed, read through the stack extension.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.ItemStack

internal object FarmerOnionSeed : () -> ItemStack {
    override fun invoke(): ItemStack = ItemLibrary.Crop.onion.seed.stack
}
