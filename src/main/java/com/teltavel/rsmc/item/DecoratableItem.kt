package com.teltavel.rsmc.item

import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/**
 * An item that takes paint, trim and crest decorations (see getPaint/getTrim/getCrest).
 */
interface DecoratableItem {
    /** The item a decorated stack is made from, given back when it is scrapped; null if none. */
    fun getBaseItem(stack: ItemStack): Item?
}
