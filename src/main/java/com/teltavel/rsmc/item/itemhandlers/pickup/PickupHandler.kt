package com.teltavel.rsmc.item.itemhandlers.pickup

import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraftforge.event.entity.player.EntityItemPickupEvent

/**
 * Both methods default to no change, so a handler overrides only the hook it needs.
 */
interface PickupHandler {

    /**
     * Called when an item is picked up to
     * transform the itemstack
     * such as coins being counted
     * @param stack the itemstack being picked up
     * @return the transformed itemstack
     */
    fun transformItem(
        stack: ItemStack,
        player: Player
    ): ItemStack {
        // Returning the same stack means the pickup goes ahead unchanged.
        return stack
    }

    fun addItem(event: EntityItemPickupEvent) {
    }

}
