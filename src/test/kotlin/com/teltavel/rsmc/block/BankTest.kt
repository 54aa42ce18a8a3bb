/*
 * Bank block tests. A right-click on the server opens the player's own bank. Dump and merge move
 * items in, and the counts survive saving the player into a fresh copy. A right-click on the
 * client opens no menu on either side.
 */
package com.teltavel.rsmc.block

import com.mojang.authlib.GameProfile
import com.teltavel.rsmc.Game
import com.teltavel.rsmc.container.bank.ContainerBank
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.nbt.CompoundTag
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand.MAIN_HAND
import net.minecraft.world.InteractionResult
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.Vec3
import net.minecraft.core.Direction
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class BankTest {
    @Test
    fun `a right-click opens the player's own bank, and dump and merge deposits survive a save`() {
        val p = Game.player()
        val pos = p.blockPosition().below()
        Game.overworld.put(pos, ItemLibrary.block_bank.get())
        // A right-click on the top face of the bank below the player.
        assertEquals(InteractionResult.SUCCESS, p.use(pos))
        val menu = p.containerMenu as ContainerBank
        // The menu works on the player's own bank, not a copy.
        assertSame(p.rsmc.bank, menu.bank)
        repeat(3) { p.inventory.add(ItemStack(Items.STICK, 64)) }
        // Dumps all 192 sticks into the bank.
        menu.m_6366_(p, ContainerBank.BUTTON_DUMP)
        p.inventory.add(ItemStack(Items.STICK, 8))
        p.inventory.add(ItemStack(Items.FEATHER, 5))
        // Merge takes only the 8 sticks: 192 + 8 = 200. The feathers, which are not in the bank
        // yet, stay with the player.
        menu.m_6366_(p, ContainerBank.BUTTON_MERGE)
        assertEquals(200, menu.getSlot(0).item.count)
        assertEquals(5, p.inventory.countItem(Items.FEATHER))
        assertEquals(0, p.inventory.countItem(Items.STICK))
        val copy = ServerPlayer(Game.server, Game.overworld, GameProfile(p.uuid, "copy"))
        // A fresh player loaded from p's save must read the 200 back.
        copy.load(p.saveWithoutId(CompoundTag()))
        assertEquals(200, copy.rsmc.bank.getItem(0).count)
    }

    @Test
    fun `a client-side right-click only reports success`() {
        val p = Game.player(client = true)
        val local = net.minecraft.client.Minecraft.getInstance().player!!
        val pos = p.blockPosition().below()
        val state = ItemLibrary.block_bank.get().defaultBlockState()
        // Calls the block state directly with the client's level and local player.
        assertEquals(InteractionResult.SUCCESS, state.m_60664_(local.level, local, MAIN_HAND, BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false)))
        // A client-side success opens no menu on the client or on the server.
        assertSame(local.inventoryMenu, local.containerMenu)
        assertSame(p.inventoryMenu, p.containerMenu)
    }
}
