package com.teltavel.rsmc.item

import com.teltavel.rsmc.event.CleanDropsEvent
import net.minecraft.world.entity.player.Player
import net.minecraftforge.event.entity.player.EntityItemPickupEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/**
 * The game's calls into item behaviour (Forge bus): picking up an item with a pickup handler runs
 * the handler; the drop cleaners in a player's inventory clean the player's drops.
 */
object ItemEventHandler {

    /**
     * Runs on the Forge event bus. It needs no check of its own because the null-safe call skips
     * items that have no pickup handler.
     */
    @SubscribeEvent
    fun onItemPickup(event: EntityItemPickupEvent) {
        event.item.item.item.pickupHandler?.addItem(event)
    }

    @SubscribeEvent
    fun onCleanDrops(event: CleanDropsEvent) {
        // Only a player attacker has an inventory to search. Items are deduplicated before
        // filtering, so each cleaner runs once however many slots hold it.
        val player = event.context.attacker as? Player ?: return
        (0 until player.inventory.containerSize).map { player.inventory.getItem(it).item }.distinct()
            .filterIsInstance<DropCleaner>().forEach { it.clean(event) }
    }
}
