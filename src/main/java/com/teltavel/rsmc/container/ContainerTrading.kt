/*
 * Runs a two-player trade menu in which each player's menu holds their own offer, the other
 * player's offer and their own inventory, in that slot order. onEntityInteract builds one
 * InventoryTrading per player and opens a menu for each player with the same two objects in
 * swapped roles, so a change to one offer appears in both menus. Acceptance flags travel to the
 * client through data slots. The accept button swaps the offers once both flags are set, and
 * closing hands each offer's stacks back to its owner.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.container.inventory.InventoryTrading
import com.teltavel.rsmc.container.inventory.InventoryTrading.Companion.OFFER_SIZE
import com.teltavel.rsmc.container.inventory.SLOT_SIZE
import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.container.slots.SlotLambda
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.trading.ResetAcceptMessage
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.Container
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.SimpleMenuProvider
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.inventory.DataSlot
import net.minecraft.world.item.ItemStack
import net.minecraftforge.event.entity.player.PlayerInteractEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.network.NetworkHooks

class ContainerTrading(windowId: Int, private val playerInventory: Inventory,
        val yourOffer: InventoryTrading, val theirOffer: InventoryTrading) :
        AbstractContainerMenu(ContainerLibrary.trading, windowId) {

    /** The client's form: the buffer holds the other trader's UUID. */
    constructor(windowId: Int, playerInventory: Inventory, data: FriendlyByteBuf) : this(windowId, playerInventory,
        InventoryTrading(playerInventory.f_35978_), InventoryTrading(playerInventory.f_35978_.f_19853_.m_46003_(data.m_130259_())!!))

    init {
        // Your own offer sits at x 8, and both predicates return true, so any item can be placed
        // in it or taken from it.
        addOfferSlots(yourOffer, 8, this::slotChanged, { true }, { true })
        // The other player's offer sits at x 98, and both predicates return false, so this player
        // can only look at it.
        addOfferSlots(theirOffer, 98, this::slotChanged, { false }, { false })
        // The inventory slots are added after both offers, so their indices start at OFFER_SIZE *
        // 2, where INV_SLOTS begins.
        addPlayerSlots(playerInventory, 8, 174, this::m_38897_)
        // Both acceptances reach the client's copy, so its screen shows them.
        listOf(yourOffer, theirOffer).forEach { offer ->
            m_38895_(object : DataSlot() {
                // The flag is encoded as 1 or 0, and the setter treats only 1 as accepted.
                override fun m_6501_() = if (offer.accepted) 1 else 0
                override fun m_6422_(value: Int) { offer.accepted = value == 1 }
            })
        }
    }

    /**
     * On the client, asks the server to reset both players' acceptance whenever an offer slot changes.
     */
    private fun slotChanged() {
        if (playerInventory.f_35978_.f_19853_.f_46443_) {
            val self = yourOffer.player.m_142081_()
            val other = theirOffer.player.m_142081_()
            RSMCPacketHandler.sendToServer(ResetAcceptMessage(self, other))
        }
    }

    private fun addOfferSlots(offer: Container, xOffset: Int, slotChange: () -> Unit,
            isValid: (ItemStack) -> Boolean, canTake: (Player) -> Boolean) {
        // The inclusive ranges give 6 rows of 4 slots with indices 0 to 23; row 2, column 1 is
        // index 9, drawn at x SLOT_SIZE + xOffset and y 2 * SLOT_SIZE + 18.
        for (row in 0.rangeTo(5)) {
            for (column in 0.rangeTo(3)) {
                m_38897_(SlotLambda(offer, (row * 4) + column, (column * SLOT_SIZE) + xOffset, (row * SLOT_SIZE) + 18,
                    slotChange, isValid, canTake))
            }
        }
    }

    /**
     * The menu stays valid only while the other player still has a ContainerTrading open.
     */
    override fun m_6875_(player: Player): Boolean = theirOffer.player.f_36096_ is ContainerTrading

    override fun m_7648_(player: Player, index: Int): ItemStack {
        val slot = m_38853_(index)
        val slotStack = slot.m_7993_()

        if (slotStack.m_41619_())
            return ItemStack.f_41583_

        val original = slotStack.m_41777_()
        // Stacks in the other player's offer are never moved and give back an empty stack.
        if (index in THEIR_SLOTS)
            return ItemStack.f_41583_

        // A stack from your offer merges into the inventory, and any other stack merges into your
        // offer; the exclusive end is last + 1.
        val mergeRange = if (index in YOUR_SLOTS) INV_SLOTS else YOUR_SLOTS
        if (!m_38903_(slotStack, mergeRange.first, mergeRange.last + 1, false))
            return ItemStack.f_41583_

        slot.m_40234_(slotStack, original)

        when {
            slotStack.m_41613_() == 0 -> slot.m_5852_(ItemStack.f_41583_)
            else -> slot.m_6654_()
        }

        // If nothing moved, an empty stack is returned.
        if (slotStack.m_41613_() == original.m_41613_())
            return ItemStack.f_41583_

        slot.m_142406_(player, slotStack)
        return original
    }

    /**
     * The accept button: once both players have accepted, the server gives each the other's offer
     * and closes both menus.
     */
    override fun m_6366_(player: Player, id: Int): Boolean {
        // Every button id counts as accepting.
        yourOffer.accepted = true
        // Only the server swaps, and only when the other side had already accepted, so the second
        // player to accept triggers it.
        if (theirOffer.accepted && !player.f_19853_.f_46443_) {
            yourOffer.filter { !it.m_41619_() }.forEach(theirOffer.player::m_36356_)
            theirOffer.filter { !it.m_41619_() }.forEach(yourOffer.player::m_36356_)
            listOf(yourOffer, theirOffer).forEach { it.player.m_6915_() }
        }
        return true
    }

    override fun m_6877_(playerIn: Player) {
        super.m_6877_(playerIn)
        // Both offers are handed back, not just your own.
        retractOffer(yourOffer)
        retractOffer(theirOffer)
    }

    /**
     * Gives every non-empty stack of the offer back to the player who owns it.
     */
    private fun retractOffer(inv: InventoryTrading) {
        val player = inv.player
        inv.filter { !it.m_41619_() }
            .forEach(player::m_36356_)
    }

    companion object {
        /**
         * A player using another player opens the trade for both, each with their own offer and
         * the other's (Forge bus).
         */
        @SubscribeEvent
        fun onEntityInteract(event: PlayerInteractEvent.EntityInteract) {
            // Other hands and non-player targets leave the event untouched.
            if (event.hand != InteractionHand.MAIN_HAND || event.target !is Player) return
            event.isCanceled = true
            event.cancellationResult = InteractionResult.SUCCESS
            // The event is cancelled on both sides, but on the client the cast fails and the
            // method stops here.
            val player = event.player as? ServerPlayer ?: return
            val other = event.target as ServerPlayer
            // Both menus share these two objects in swapped roles.
            val (yours, theirs) = InventoryTrading(player) to InventoryTrading(other)
            open(player, yours, theirs)
            open(other, theirs, yours)
        }

        private fun open(player: ServerPlayer, yours: InventoryTrading, theirs: InventoryTrading) = NetworkHooks.openGui(player,
            SimpleMenuProvider({ id, inv, _ -> ContainerTrading(id, inv, yours, theirs) }, theirs.player.m_7755_())) {
            // The client constructor reads this UUID to find the other trader.
            it.writeUUID(theirs.player.m_142081_())
        }

        private val YOUR_SLOTS = 0.until(OFFER_SIZE)
        private val THEIR_SLOTS = OFFER_SIZE.until(OFFER_SIZE * 2)
        /**
         * The 36 inventory slots follow both offers.
         */
        private val INV_SLOTS = (OFFER_SIZE * 2).until(OFFER_SIZE * 2 + 36)
    }
}
