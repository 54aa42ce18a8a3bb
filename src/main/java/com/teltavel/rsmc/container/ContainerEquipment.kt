/*
 * Lists one slot for each RSMCEquipmentSlot, followed by the player's inventory. A slot with a
 * vanilla parent points into the player's armour slots, and the others point into the mod's
 * equipment inventory. Each slot accepts only items fit for it, and only the ammo slot holds more
 * than one.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.container.inventory.SLOT_SIZE
import com.teltavel.rsmc.data.EquipmentData
import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.CapeProvider
import com.teltavel.rsmc.item.ItemAmmo
import com.teltavel.rsmc.item.ItemThrown
import com.teltavel.rsmc.item.equipment.EquippableItem
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.Slot
import net.minecraft.world.item.ArmorItem
import net.minecraft.world.item.ItemStack

/** The player's equipment. */
class ContainerEquipment(windowId: Int, playerInventory: Inventory) : ContainerBase(ContainerLibrary.equipment, windowId) {
    /**
     * A constructor that takes a network buffer and then ignores it.
     */
    constructor(windowId: Int, playerInventory: Inventory, @Suppress("UNUSED_PARAMETER") data: FriendlyByteBuf) :
        this(windowId, playerInventory)

    /**
     * The equipment of the player who opened the menu.
     */
    val equipment: EquipmentData = playerInventory.f_35978_.rsmc.equipment

    /**
     * There is one menu slot for each equipment slot, so the player's slots begin at this count.
     */
    override val ownSlots = RSMCEquipmentSlot.values().size

    init {
        RSMCEquipmentSlot.values().forEachIndexed { i, slot ->
            val parent = slot.parent
            // For example, a parent with armour index 2 maps to inventory index 38.
            val (container, index) = if (parent != null) playerInventory to ARMOR_START + parent.m_20749_()
                else equipment.inventory to slot.index
            // Lays the slots out in columns of four. Slot i goes to x 8 + (i / 4) × 36 and y 18 +
            // (i % 4) × SLOT_SIZE, so i = 5 is at x 44, y 18 + SLOT_SIZE.
            m_38897_(EquipmentSlot(container, index, 8 + (i / 4) * 36, 18 + (i % 4) * SLOT_SIZE, slot))
        }
        addPlayerSlots(playerInventory, 162)
    }

    /**
     * The menu is always usable, since it shows only the player's own items.
     */
    override fun m_6875_(player: Player) = true

    override fun m_7648_(player: Player, index: Int): ItemStack = moveStack(index)

    private class EquipmentSlot(container: Container, index: Int, x: Int, y: Int, private val slot: RSMCEquipmentSlot) :
        Slot(container, index, x, y) {
        // Any one of the four conditions is enough: an EquippableItem for this slot, vanilla
        // armour for the parent slot, a CapeProvider in the cape slot, or ammo or a thrown item in
        // the ammo slot.
        override fun m_5857_(stack: ItemStack): Boolean {
            val item = stack.m_41720_()
            return (item as? EquippableItem)?.equipmentSlot == slot ||
                (slot.parent != null && (item as? ArmorItem)?.m_40402_() == slot.parent) ||
                (slot == RSMCEquipmentSlot.CAPE && item is CapeProvider) ||
                (slot == RSMCEquipmentSlot.AMMO && (item is ItemAmmo || item is ItemThrown))
        }

        // Non-ammo slots hold one item.
        override fun m_6641_() = if (slot == RSMCEquipmentSlot.AMMO) super.m_6641_() else 1
    }

    companion object {
        /** Inventory index of the feet armour slot; the other armour slots follow it. */
        private const val ARMOR_START = 36
    }
}
