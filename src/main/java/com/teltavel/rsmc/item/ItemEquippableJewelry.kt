/*
 * Wearable jewelry: the equip slot and renderer come from the constructor, and stacks are built by
 * the parent's metal-and-gem getItem.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.equipment.EquipmentRenderer
import com.teltavel.rsmc.item.equipment.EquippableItem
import com.teltavel.rsmc.library.kit.CraftingItemKit
import com.teltavel.rsmc.library.kit.GemItemKit
import com.teltavel.rsmc.magic.charm.Charm
import net.minecraft.world.item.ItemStack

/**
 * Jewelry worn in [equipmentSlot]; it may carry a charm.
 */
class ItemEquippableJewelry(
    properties: Properties,
    override val equipmentSlot: RSMCEquipmentSlot,
    override val renderer: EquipmentRenderer,
) : ItemJewelry(properties), EquippableItem {

    /**
     * A null charm leaves the stack without one, because setCharm then removes the charm key.
     */
    fun getItem(metal: CraftingItemKit, gem: GemItemKit, charm: Charm?): ItemStack =
        getItem(metal, gem).also { it.setCharm(charm) }
}
