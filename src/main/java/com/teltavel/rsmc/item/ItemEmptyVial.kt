/*
 * A ray from the player's view that stops only at fluid sources decides whether the vial faces
 * water; the server then takes one vial and adds a water vial.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.tags.FluidTags
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ClipContext
import net.minecraft.world.level.Level
import net.minecraft.world.phys.HitResult

/**
 * An empty vial: used on water it is filled, giving a vial of water.
 */
class ItemEmptyVial(properties: Properties) : Item(properties) {

    override fun use(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.getItemInHand(hand)
        val hit = getPlayerPOVHitResult(world, player, ClipContext.Fluid.SOURCE_ONLY)
        // This check runs on both sides before the client returns, so a use away from water fails
        // there too.
        if (hit.type != HitResult.Type.BLOCK || !world.getFluidState(hit.blockPos).`is`(FluidTags.WATER)) return stack.fail
        if (world.isClientSide) return stack.success
        val inv = PlayerInventoryManager(player)
        // Only one vial of the held stack is used, whatever its count.
        inv.consumeItem(stack, 1)
        inv.addItem(ItemLibrary.item_liquid_water.get().getStack())
        return stack.success
    }
}
