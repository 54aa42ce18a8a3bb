package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.WoodItemKit
import net.minecraft.core.NonNullList
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/**
 * A magic staff; a stack names its wood in the "wood" tag (see getStaffWood).
 */
open class ItemStaff(properties: Properties) : Item(properties) {

    /**
     * Builds a new stack on each call, with the wood kept only as its material name under the
     * "wood" tag.
     */
    fun getItem(wood: WoodItemKit): ItemStack = stack { orCreateTag.putString("wood", wood.materialName) }

    /** One stack per wood. */
    override fun m_6787_(group: CreativeModeTab, items: NonNullList<ItemStack>) {
        // Adds nothing for tabs this item is not allowed in; the stacks follow the order of
        // ItemLibrary.Wood.
        if (allowedIn(group)) ItemLibrary.Wood.forEach { items.add(getItem(it)) }
    }
}
