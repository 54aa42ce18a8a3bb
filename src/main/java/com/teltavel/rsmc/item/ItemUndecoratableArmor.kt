package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.equipment.EquipmentRenderer
import com.teltavel.rsmc.item.equipment.EquippableItem
import net.minecraft.world.item.Item

/**
 * Armour worn in [equipmentSlot] that takes no decorations.
 */
class ItemUndecoratableArmor(
    properties: Properties,
    override val equipmentSlot: RSMCEquipmentSlot,
    override val renderer: EquipmentRenderer,
) : Item(properties), EquippableItem
