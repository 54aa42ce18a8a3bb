package com.teltavel.rsmc.item

import com.teltavel.rsmc.container.ContainerItemInventory
import com.teltavel.rsmc.util.ItemStackInventory
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.SimpleMenuProvider
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraftforge.network.NetworkHooks

/**
 * A pouch of [numberOfSlots] slots that takes only the stacks [check] accepts (see PouchChecks);
 * its contents live in the stack's "inventory" tag. Using it opens the pouch menu.
 */
class ItemPouch(properties: Properties, override val numberOfSlots: Int, private val check: (ItemStack) -> Boolean) :
    Item(properties), ItemInventoryProvider {

    /**
     * A pouch never goes into a pouch, whatever check accepts, so pouches cannot nest.
     */
    override fun isItemValid(slot: Int, stack: ItemStack) = stack.item !is ItemPouch && check(stack)

    override fun use(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.getItemInHand(hand)
        // Only the server opens the menu; the client just reports success.
        if (player is ServerPlayer) {
            NetworkHooks.openGui(player, SimpleMenuProvider({ id, inv, _ -> ContainerItemInventory(id, inv, hand) }, stack.hoverName)) {
                // The hand is sent with the open request, so the client builds its menu for the
                // same held stack.
                it.writeEnum(hand)
            }
        }
        return stack.success
    }

    /**
     * getInventory casts the item to ItemPouch, so it takes pouch stacks only. A stack without
     * "inventory" gives a fresh ItemStackInventory.
     */
    companion object {
        /** The pouch's inventory, read from the stack. */
        fun getInventory(stack: ItemStack): ItemStackInventory = ItemStackInventory(stack.item as ItemPouch).also { inv ->
            stack.tag?.takeIf { it.contains("inventory") }?.let { inv.deserializeNBT(it.getCompound("inventory")) }
        }

        fun saveInventory(stack: ItemStack, inventory: ItemStackInventory) {
            // Replaces the whole "inventory" compound. Contents live only in the tag, so changes
            // last only once saved here.
            stack.orCreateTag.put("inventory", inventory.serializeNBT())
        }
    }
}
