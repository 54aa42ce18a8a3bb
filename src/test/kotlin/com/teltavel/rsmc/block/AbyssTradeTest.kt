/*
 * Server-side checks of abyss obstacles, player trading, shop restocking and large bank counts.
 * Each test makes fresh players through Game and drives menus and blocks directly, with server
 * ticks advanced by Game.tick.
 */
package com.teltavel.rsmc.block

import com.mojang.authlib.GameProfile
import com.teltavel.rsmc.Game
import com.teltavel.rsmc.client.press
import com.teltavel.rsmc.container.ContainerShop
import com.teltavel.rsmc.container.ContainerTrading
import com.teltavel.rsmc.container.bank.strategy.MergeStrategy
import com.teltavel.rsmc.container.inventory.InventoryShop
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.trading.Shop
import com.teltavel.rsmc.trading.StockedItem
import com.teltavel.rsmc.world.abyss.AbyssData
import net.minecraft.client.Minecraft
import net.minecraft.client.player.AbstractClientPlayer
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.chat.TextComponent
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand.MAIN_HAND
import net.minecraft.world.SimpleMenuProvider
import net.minecraft.world.inventory.ClickType.QUICK_MOVE
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.phys.Vec3
import net.minecraftforge.network.NetworkHooks
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class AbyssTradeTest {
    @Test
    fun `in the abyss an obstacle passes or fails by the player's skill level, and the passage lets through`() {
        // Fails at once with !! if the server has no abyss level.
        val abyss = Game.server.getLevel(AbyssData.levelKey)!!
        val p = Game.player(abyss)
        // Three positions from the player: 2 along +z, 2 along -z and 4 along +z.
        val (eyes, rock, passage) = listOf(2, -2, 4).map { p.blockPosition().offset(0, 0, it) }
        abyss.put(eyes, ItemLibrary.block_abyssal_eyes.get())
        abyss.put(rock, ItemLibrary.block_abyssal_rock.get())
        abyss.put(passage, ItemLibrary.block_abyssal_passage.get())
        // Lowers thieving by one so the eyes obstacle is expected to fail.
        p.rsmc.skills[Skills.THIEVING].boostLevel(-1)
        p.use(eyes)
        assertTrue(p.told("info.abyss.obstacle.eyes"))
        // A failed obstacle leaves the player away from y 65, the height a pass moves them to.
        assertNotEquals(65.0, p.y)
        // Mining 100 with a bronze pickaxe is expected to pass the rock.
        p.rsmc.skills[Skills.MINING].currentLevel = 100
        p.setItemInHand(MAIN_HAND, ItemStack(ItemLibrary.Metal.bronze.pickaxe))
        p.gameMode.destroyBlock(rock)
        // A pass puts the player at (0, 65, 0).
        assertEquals(Vec3(0.0, 65.0, 0.0), p.position())
        // Breaking the rock does not remove it; the block is still there afterwards.
        assertSame(ItemLibrary.block_abyssal_rock.get(), abyss.getBlockState(rock).block, "the obstacle is put back")
        // Moves the player off the landing point, so the next check proves the passage moved them
        // back.
        p.teleportTo(0.0, 70.0, 0.0)
        p.use(passage)
        assertEquals(Vec3(0.0, 65.0, 0.0), p.position())
    }

    @Test
    fun `two players trade through the trade menu, and on close each offer goes back to its owner`() {
        // Only p gets a client, so client-side steps act for p alone.
        val other = Game.player()
        val p = Game.player(client = true)
        val mc = Minecraft.getInstance()
        // Adds a client-side entity for the other player under that player's UUID.
        mc.level!!.m_7967_(object : AbstractClientPlayer(mc.level!!, GameProfile(other.uuid, "other")) {})
        p.interactOn(other, MAIN_HAND)
        // Kept so the acceptances can be set and read directly.
        val (mine, theirs) = (p.containerMenu as ContainerTrading).let { it.yourOffer to it.theirOffer }
        p.inventory.setItem(9, ItemStack(Items.FEATHER, 5))
        other.inventory.setItem(9, ItemStack(Items.STRING, 3))
        // Each player first gets a stack in inventory slot 9, then quick-moves slot 48 of their
        // own menu.
        p.containerMenu.clicked(48, 0, QUICK_MOVE, p)
        other.containerMenu.clicked(48, 0, QUICK_MOVE, other)
        // In the other player's menu, slot 24 shows p's offer of 5 feathers. Quick-moving it
        // leaves the count at 5.
        other.containerMenu.clicked(24, 0, QUICK_MOVE, other)
        assertEquals(5, other.containerMenu.getSlot(24).item.count, "their offer is read-only")
        // Both flags are set by hand, so the next step can show a client change clearing them.
        mine.accepted = true
        theirs.accepted = true
        val local = mc.player!!
        local.inventory.setItem(9, ItemStack(Items.FEATHER))
        local.containerMenu.clicked(48, 0, QUICK_MOVE, local)
        assertFalse(mine.accepted || theirs.accepted, "a change on the client resets both acceptances")
        // The code 256 is the key press the test sends.
        press(256) // Esc closes the client's screen and the menu on the server
        // One tick so the close reaches the server.
        Game.tick()
        assertSame(other.inventoryMenu, other.containerMenu)
        // The expected order is p's feathers, p's string, the other's feathers, the other's
        // string. 5, 0, 0, 3 means each offer went back to its owner and nothing changed hands.
        assertEquals(listOf(5, 0, 0, 3), listOf(p, other).flatMap { pl -> listOf(Items.FEATHER, Items.STRING).map { pl.inventory.countItem(it) } })
    }

    @Test
    fun `an open shop restocks toward its default stock`() {
        val p = Game.player()
        // One stocked slot of mutton with the arguments 10 and 5.
        val shop = Shop(mapOf(0 to StockedItem(ItemStack(Items.MUTTON), 10, 5)))
        NetworkHooks.openGui(p, SimpleMenuProvider({ id, inv, _ -> ContainerShop(id, inv, InventoryShop(shop)) }, TextComponent("shop"))) {
            ContainerShop.writeShop(it, shop)
        }
        val menu = p.containerMenu as ContainerShop
        // Takes the whole stock: 10 mutton reach the player and the slot is left empty.
        menu.clicked(0, 0, QUICK_MOVE, p)
        assertEquals(10, p.inventory.countItem(Items.MUTTON))
        Game.tick(15)
        // After 15 ticks, 3 are expected back in the slot.
        assertEquals(3, menu.getSlot(0).item.count)
        Game.tick(100)
        // After 115 ticks in all, the slot is back to its full 10.
        assertEquals(10, menu.getSlot(0).item.count)
    }

    @Test
    fun `a bank count above a byte survives a save and still merges`() {
        val p = Game.player()
        // 200 is more than a signed byte can hold (at most 127), so the saved count must not be
        // cut down.
        p.rsmc.bank.setItem(0, ItemStack(Items.STICK, 200))
        val copy = ServerPlayer(Game.server, Game.overworld, GameProfile(p.uuid, "copy"))
        copy.load(p.saveWithoutId(CompoundTag()))
        // Merging one stick into the loaded copy is expected to succeed and give 201.
        assertTrue(MergeStrategy.bankItems(listOf(ItemStack(Items.STICK)), copy.rsmc.bank))
        assertEquals(201, copy.rsmc.bank.getItem(0).count)
    }
}
