package com.teltavel.rsmc.container.inventory

import net.minecraft.world.SimpleContainer
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

/** The 24 stacks one player offers in a trade. */
class InventoryTrading(val player: Player) : SimpleContainer(OFFER_SIZE), Iterable<ItemStack> {
    /** Whether the player has accepted the trade as it stands. */
    var accepted = false

    /**
     * Iterates a list of the stacks built anew on each call.
     */
    override fun iterator(): Iterator<ItemStack> = (0 until containerSize).map(::getItem).iterator()

    companion object {
        const val OFFER_SIZE = 24
    }
}
