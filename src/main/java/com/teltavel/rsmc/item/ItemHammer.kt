package com.teltavel.rsmc.item

import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/**
 * A smithing hammer: each strike on an anvil adds [hitAmount] hits; [baseItem] is its head's
 * material.
 */
class ItemHammer(properties: Properties, val hitAmount: Int, private val baseItem: Item) : Item(properties), DecoratableItem {
    /**
     * Decorations read the hammer's head material, the same for every stack.
     */
    override fun getBaseItem(stack: ItemStack) = baseItem
}
