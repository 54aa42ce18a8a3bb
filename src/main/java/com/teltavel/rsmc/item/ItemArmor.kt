package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.equipment.EquipmentRenderer
import com.teltavel.rsmc.item.equipment.EquippableItem
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.item.Item

/**
 * Armour worn in [equipmentSlot] that takes decorations (its stack's paint, trim and crest);
 * [baseItem] is what it is made from.
 */
open class ItemArmor(
    properties: Properties,
    override val equipmentSlot: RSMCEquipmentSlot,
    override val renderer: EquipmentRenderer,
    private val baseItem: Item? = null,
) : Item(properties), EquippableItem {

    /** What the armour is made from. */
    fun getBaseItem() = baseItem

    /**
     * The tag goes through migrateDecorationTags, as ItemDecoratableMeleeWeapon's does.
     */
    override fun m_142312_(tag: CompoundTag) = migrateDecorationTags(tag)
}
