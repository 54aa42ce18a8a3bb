/*
 * Smithing anvil tests. A helper places the anvil under the player and hands them a hammer. The
 * first test drives hits through the server's block-breaking start, with ticks advancing the
 * hammer's cooldown. The second test sends the hit from the client.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.block.tileentity.TileEntityAnvil
import com.teltavel.rsmc.item.ItemHammer
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.ItemLibrary.Metal
import net.minecraft.client.Minecraft
import net.minecraft.core.Direction
import net.minecraft.world.InteractionHand.MAIN_HAND
import net.minecraft.world.item.ItemStack
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class AnvilTest {
    /**
     * Puts the anvil directly under the player, sets the hammer in the main hand and returns the
     * anvil's block entity.
     */
    private fun anvil(p: net.minecraft.server.level.ServerPlayer, hammer: ItemStack) = p.blockPosition().below().let { pos ->
        Game.overworld.put(pos, ItemLibrary.block_smithing_anvil.get())
        p.setItemInHand(MAIN_HAND, hammer)
        // The cast fails if the placed block has no TileEntityAnvil.
        Game.overworld.getBlockEntity(pos) as TileEntityAnvil
    }

    @Test
    fun `hammer strikes on an anvil add progress, wear the hammer and finish the recipe`() {
        val p = Game.player()
        val hammer = ItemStack(Metal.bronze.toolSet.hammer)
        val anvil = anvil(p, hammer)
        anvil.container.setItem(0, ItemStack(Metal.bronze.bar))
        p.gameMode.startDestroyBlock(anvil.blockPos, Direction.UP)
        // One strike adds exactly the hammer's hitAmount and one point of wear.
        assertEquals((hammer.item as ItemHammer).hitAmount, anvil.progress)
        assertEquals(1, hammer.damageValue)
        p.gameMode.startDestroyBlock(anvil.blockPos, Direction.UP)
        // A second strike in the same tick is refused, so the wear stays at 1.
        assertEquals(1, hammer.damageValue, "two-tick cooldown")
        Game.tick(2)
        // Two ticks later the strike lands. Wear goes to 2, and this strike completes the recipe.
        p.gameMode.startDestroyBlock(anvil.blockPos, Direction.UP)
        assertEquals(0, anvil.progress)
        assertEquals(1, p.inventory.countItem(Metal.bronze.dagger))
        // The bar is consumed and the dagger goes to the player.
        assertTrue(anvil.container.isEmpty)
        Game.tick(2)
        p.gameMode.startDestroyBlock(anvil.blockPos, Direction.UP)
        // The wear stays at 2 from the finishing strike, so striking the empty anvil did nothing.
        assertEquals(2, hammer.damageValue, "an anvil without a recipe takes no hits")
    }

    @Test
    fun `a hammer above the player's smithing level is refused with a notice`() {
        // This test needs a client, because the refusal is sent as a chat notice to the local
        // player.
        val p = Game.player(client = true)
        val hammer = ItemStack(Metal.dragon.toolSet.hammer)
        val anvil = anvil(p, hammer)
        anvil.container.setItem(0, ItemStack(Metal.bronze.bar))
        val local = Minecraft.getInstance().player!!
        // A copy, so the client-side hand does not share the stack with the server player's.
        local.setItemInHand(MAIN_HAND, hammer.copy())
        // The strike starts from the client's game mode.
        Minecraft.getInstance().f_91072_.m_105269_(anvil.blockPos, Direction.UP)
        assertTrue(local.chatMessages.any { it.string.startsWith("info.skill.requirement") })
        assertEquals(0, anvil.progress)
        // Neither progress nor wear moves on a refused strike.
        assertEquals(0, hammer.damageValue)
    }
}
