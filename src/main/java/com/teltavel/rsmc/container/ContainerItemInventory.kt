/*
 * Builds a menu over the pouch stack in the given hand. Its contents come from
 * ItemPouch.getInventory, its slots are laid out nine to a row, and addPlayerSlots then adds the
 * player's own slots. In m_6877_, after the super call, the slot contents are written back into
 * the same pouch stack through ItemPouch.saveInventory.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.container.inventory.SLOT_SIZE
import com.teltavel.rsmc.item.ItemPouch
import com.teltavel.rsmc.util.ItemStackInventory
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraftforge.items.SlotItemHandler

/** The pouch held in hand, nine slots to a row above the inventory. */
class ContainerItemInventory(windowId: Int, playerInventory: Inventory, hand: InteractionHand) :
    ContainerBase(ContainerLibrary.pouch, windowId) {

    /**
     * The hand is read from data with m_130066_, so the buffer must hold that enum first.
     */
    constructor(windowId: Int, playerInventory: Inventory, data: FriendlyByteBuf) :
        this(windowId, playerInventory, data.m_130066_(InteractionHand::class.java))

    /**
     * Fetched once for the given hand. Both m_6875_ and m_6877_ later use this same reference.
     */
    private val pouch: ItemStack = playerInventory.f_35978_.m_21120_(hand)

    val itemStackInventory: ItemStackInventory = ItemPouch.getInventory(pouch)

    override val ownSlots get() = itemStackInventory.slots

    init {
        for (i in 0 until itemStackInventory.slots) {
            // Slot i sits in column i % 9 and row i / 9. For i = 10 that is column 1, row 1, so x
            // = 8 + SLOT_SIZE and y = 12 + SLOT_SIZE.
            m_38897_(SlotItemHandler(itemStackInventory, i, 8 + (i % 9) * SLOT_SIZE, 12 + (i / 9) * SLOT_SIZE))
        }
        addPlayerSlots(playerInventory, 102)
    }

    override fun m_6875_(player: Player) = !pouch.m_41619_()

    override fun m_7648_(player: Player, index: Int): ItemStack = moveStack(index)

    override fun m_6877_(player: Player) {
        super.m_6877_(player)
        ItemPouch.saveInventory(pouch, itemStackInventory)
    }
}
