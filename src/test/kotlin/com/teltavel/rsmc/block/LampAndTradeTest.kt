/*
 * Checks two flows through the joined client. An experience lamp tagged with a value and a list of
 * skill names opens a choice screen, and a click on one button gives that skill the value and uses
 * up the lamp. A trade starts when one player interacts with another, and each side quick-moves a
 * stack into its offer. The other's accept arrives server-side and the local player's accept by a
 * screen click; the stacks then swap and both menus fall back to the inventory menu.
 */
package com.teltavel.rsmc.block

import com.mojang.authlib.GameProfile
import com.teltavel.rsmc.Game
import com.teltavel.rsmc.client.click
import com.teltavel.rsmc.client.frame
import com.teltavel.rsmc.client.joined
import com.teltavel.rsmc.client.mc
import com.teltavel.rsmc.container.ContainerTrading
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.screen.ScreenTrading
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.use
import net.minecraft.client.player.AbstractClientPlayer
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.ListTag
import net.minecraft.nbt.StringTag
import net.minecraft.world.InteractionHand.MAIN_HAND
import net.minecraft.world.inventory.ClickType.QUICK_MOVE
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class LampAndTradeTest {
    @Test
    fun `a lamp for several skills opens a menu of them, and the chosen one gets the lamp's XP`() {
        val (p, _) = joined()
        p.use(ItemLibrary.item_experience_lamp.get().stack.apply {
            // The value 150.0 is what the chosen skill receives, and the list order, mining then
            // cooking, is the button order.
            tag = CompoundTag().apply { putDouble("value", 150.0); put("skills", ListTag().apply { listOf("mining", "cooking").forEach { add(StringTag.valueOf(it)) } }) }
        })
        click(mc.f_91080_!!.width / 2 - 50 + 1, 31) // the second button: cooking
        assertEquals(listOf(0.0, 150.0), listOf(Skills.MINING, Skills.COOKING).map { p.rsmc.skills[it].totalExperience })
        assertTrue(p.mainHandItem.isEmpty)
        assertNull(mc.f_91080_)
    }

    @Test
    fun `a player using another opens a trade for both, whose screens show the other's offer and acceptance, and when both accept each gets the other's offer`() {
        val other = Game.player()
        val (p, _) = joined()
        // This client-side player shares the other's UUID and carries the name other, the name
        // that the acceptance line shows later.
        mc.level!!.m_7967_(object : AbstractClientPlayer(mc.level!!, GameProfile(other.uuid, "other")) {})
        p.inventory.setItem(9, ItemStack(Items.FEATHER, 5))
        other.inventory.setItem(9, ItemStack(Items.STRING, 3))
        p.interactOn(other, MAIN_HAND)
        // Slot 48 of each trade menu is where inventory slot 9 appears, so this moves the feathers
        // and the string into the two offers.
        listOf(p, other).forEach { it.containerMenu.clicked(48, 0, QUICK_MOVE, it) }
        assertSame(other, (p.containerMenu as ContainerTrading).theirOffer.player)
        Game.tick()
        other.containerMenu.m_6366_(other, 0) // the other's accept, as the server gets it
        Game.tick()
        val screen = mc.f_91080_ as ScreenTrading
        assertEquals(Items.STRING to 3, screen.m_6262_().theirOffer.first().let { it.item to it.count })
        assertTrue("gui.trading.accepted[other]" in frame())
        // Clicks the local player's accept button, the last acceptance the trade needs.
        click(screen.guiLeft + 176 + 7, screen.guiTop + 19)
        // Counts read feathers then string for the player, then for the other: the five feathers
        // and three string have changed owners.
        assertEquals(listOf(0, 3, 5, 0), listOf(p, other).flatMap { pl -> listOf(Items.FEATHER, Items.STRING).map { pl.inventory.countItem(it) } })
        assertTrue(p.containerMenu === p.inventoryMenu && other.containerMenu === other.inventoryMenu)
        assertTrue(mc.f_91080_ == null && mc.player!!.containerMenu === mc.player!!.inventoryMenu)
    }
}
