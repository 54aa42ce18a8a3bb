/*
 * Holds an entity's extra equipment stacks and its FightingStyle. The stacks sit in a
 * SimpleContainer sized to RSMCEquipmentSlot.values() and indexed by each slot's index. writeToNBT
 * and readFromNBT save and restore both in a CompoundTag, with the items as a list in container
 * order.
 */
package com.teltavel.rsmc.data

import com.teltavel.rsmc.skill.combat.fightingstyle.FightingStyle
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.ListTag
import net.minecraft.nbt.Tag
import net.minecraft.world.SimpleContainer
import net.minecraft.world.item.ItemStack

/** Items in the mod's own equipment slots, one per RSMCEquipmentSlot index. */
class EquipmentInventory : SimpleContainer(RSMCEquipmentSlot.values().size) {
    operator fun get(slot: RSMCEquipmentSlot): ItemStack = getItem(slot.index)

    var cape: ItemStack
        get() = get(RSMCEquipmentSlot.CAPE)
        set(value) = setItem(RSMCEquipmentSlot.CAPE.index, value)

    var ammo: ItemStack
        get() = get(RSMCEquipmentSlot.AMMO)
        set(value) = setItem(RSMCEquipmentSlot.AMMO.index, value)
}

/** An entity's equipment inventory and chosen fighting style. */
class EquipmentData {
    val inventory = EquipmentInventory()

    /**
     * Starts as the first declared FightingStyle.
     */
    var fightingStyle: FightingStyle = FightingStyle.values().first()

    fun writeToNBT(tag: CompoundTag) {
        tag.put("items", ListTag().apply {
            for (i in 0 until inventory.containerSize) add(inventory.getItem(i).save(CompoundTag()))
        })
        tag.putString("fightingStyle", fightingStyle.name)
    }

    fun readFromNBT(tag: CompoundTag) {
        tag.getList("items", Tag.TAG_COMPOUND.toInt()).forEachIndexed { i, item ->
            if (i < inventory.containerSize) inventory.setItem(i, ItemStack.of(item as CompoundTag))
        }
        // An unknown or missing style name leaves fightingStyle as it was.
        FightingStyle.values().find { it.name == tag.getString("fightingStyle") }?.let { fightingStyle = it }
    }
}
