package com.teltavel.rsmc.item.equipment

import com.teltavel.rsmc.data.RSMCEquipmentSlot

/**
 * An item worn in one of the mod's equipment slots and drawn by its [renderer].
 */
interface EquippableItem {
    /**
     * The one slot this item can be worn in.
     */
    val equipmentSlot: RSMCEquipmentSlot
    val renderer: EquipmentRenderer
}
