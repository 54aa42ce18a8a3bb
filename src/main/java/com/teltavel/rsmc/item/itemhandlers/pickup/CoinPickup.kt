/*
 * Credits coin stacks to the player's gold-piece count through addGoldPieces instead of adding
 * them as items, either on a Forge pickup event, which it cancels and answers with a sound, or
 * through transformItem, which returns ItemStack.f_41583_ in place of the stack.
 */
package com.teltavel.rsmc.item.itemhandlers.pickup

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.world.component1
import com.teltavel.rsmc.world.component2
import com.teltavel.rsmc.world.component3
import net.minecraft.sounds.SoundEvents
import net.minecraft.sounds.SoundSource
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraftforge.event.entity.player.EntityItemPickupEvent

object CoinPickup : PickupHandler {

    override fun addItem(event: EntityItemPickupEvent) {
        val stack = event.item.m_32055_()
        val player = event.player
        player.getRsmc().addGoldPieces(player, stack.m_41613_())
        // The count has to be credited before this zeroes it, and cancelling the event keeps the
        // default pickup from running.
        stack.m_41764_(0)
        event.isCanceled = true
        val world = player.f_19853_
        val (x, y, z) = player.m_20182_()
        // Pitch is ((a - b) * 0.7 + 1) * 2 for two random floats, e.g. a = 0.9, b = 0.4 gives 2.7.
        world.m_6263_(
            null, x, y + 0.5, z, SoundEvents.f_12019_, SoundSource.PLAYERS, 0.2f,
            ((world.f_46441_.nextFloat() - world.f_46441_.nextFloat()) * 0.7F + 1.0f) * 2.0f
        )
    }

    override fun transformItem(
        stack: ItemStack,
        player: Player
    ): ItemStack {
        player.getRsmc().addGoldPieces(player, stack.m_41613_())
        return ItemStack.f_41583_
    }

}
