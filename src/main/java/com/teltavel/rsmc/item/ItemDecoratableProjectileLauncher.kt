package com.teltavel.rsmc.item

import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/**
 * A launcher that takes decorations; [baseItem] is what it is made from.
 */
class ItemDecoratableProjectileLauncher(
    properties: Properties,
    type: ProjectileType,
    velocity: Float,
    attackTime: Long,
    private val baseItem: Item? = null,
) : ItemProjectileLauncher(properties, type, velocity, attackTime), DecoratableItem {

    /**
     * The stack is ignored, so every stack of this item gives the same base item.
     */
    override fun getBaseItem(stack: ItemStack) = baseItem
}
