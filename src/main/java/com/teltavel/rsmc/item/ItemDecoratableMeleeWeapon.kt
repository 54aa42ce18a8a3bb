package com.teltavel.rsmc.item

import net.minecraft.nbt.CompoundTag
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/**
 * A melee weapon or shield that takes decorations; [baseItem] is what it is made from.
 */
class ItemDecoratableMeleeWeapon(properties: Properties, private val baseItem: Item? = null) :
    ItemMeleeWeapon(properties), DecoratableItem {

    /**
     * The stack is ignored, so every stack of this item gives the same base item.
     */
    override fun getBaseItem(stack: ItemStack) = baseItem

    override fun m_142312_(tag: CompoundTag) = migrateDecorationTags(tag)
}
