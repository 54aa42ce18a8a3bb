package com.teltavel.rsmc.recipe

import com.teltavel.rsmc.recipe.combine.CombinationRecipes
import com.teltavel.rsmc.recipe.world.WorldRecipes
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraftforge.event.entity.player.PlayerInteractEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/**
 * The game's calls into the recipes (Forge bus): a main-hand item used while the off hand holds
 * another runs the combination recipes; an item used on a block runs the world recipes.
 */
object RecipeEventHandler {

    @SubscribeEvent
    fun onRightClickItem(event: PlayerInteractEvent.RightClickItem) {
        // The event fires once for each hand; handling only the main hand keeps it to one combine
        // per use.
        if (event.hand != InteractionHand.MAIN_HAND) return
        val player = event.player
        // With an empty off hand there is nothing to combine with.
        val passive = player.offhandItem.takeIf { !it.isEmpty } ?: return
        if (CombinationRecipes.tryCombine(event.itemStack, passive, player)) {
            // Cancelling with SUCCESS stops the item's normal use from running as well.
            event.isCanceled = true
            event.cancellationResult = InteractionResult.SUCCESS
        }
    }

    @SubscribeEvent
    fun onRightClickBlock(event: PlayerInteractEvent.RightClickBlock) {
        // World recipes run only on the server; the client keeps the normal use.
        if (event.world.isClientSide) return
        if (WorldRecipes.tryApply(event.world, event.pos, event.itemStack, event.player)) {
            event.isCanceled = true
            event.cancellationResult = InteractionResult.SUCCESS
        }
    }
}
