/*
 * Supplier that returns an ItemStack of molten glass, looked up again on each call.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.ItemStack

internal object CartographerGlass : () -> ItemStack {
    override fun invoke(): ItemStack = ItemLibrary.item_molten_glass.get().stack
}
