/*
 * Pairs an item stack with its weight; a null item still yields an entry holding
 * ItemStack.f_41583_.
 */
package com.teltavel.rsmc.plugins.json.common

import com.teltavel.rsmc.util.WeightedObject
import net.minecraft.world.item.ItemStack

class WeightedItemStackDef(
    val weight: Float,
    val item: ItemStackDef?
) {
    val weightedItemStack: WeightedObject<ItemStack>? get() = WeightedObject(item?.itemStack ?: ItemStack.f_41583_, weight)
}
