package com.teltavel.rsmc.data

import net.minecraft.world.entity.EquipmentSlot

/**
 * The mod's equipment slots: those with a vanilla parent use the entity's own slot, the others
 * are kept in the equipment inventory at index.
 */
enum class RSMCEquipmentSlot(val parent: EquipmentSlot?) {
    HEAD(EquipmentSlot.HEAD),
    CHEST(EquipmentSlot.CHEST),
    LEGS(EquipmentSlot.LEGS),
    FEET(EquipmentSlot.FEET),
    HAND(null),
    NECK(null),
    RING(null),
    CAPE(null),
    AMMO(null);

    /**
     * index follows declaration order, so reordering or inserting entries moves the items already
     * stored in the equipment inventory.
     */
    val index get() = ordinal
}
