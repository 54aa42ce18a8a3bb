/*
 * Covers magic and equipment paths where requirements or cooldowns decide the result: spells
 * refused below their Magic level in the spell book and as tablets, the Cleaner and Binding charm
 * scripts worn on a necklace, and a Barrows wight spawned by a spawner with its kit on. The
 * charmed helper registers a charm with 10 charges in the shared Charms registry under a name
 * given by the test, puts it on a necklace and fits that necklace into the player's rsmc neck
 * slot; tests then check effects on the player or read charges back from the necklace. The init
 * block touches Game.server so the server is running before any test.
 */
package com.teltavel.rsmc.magic

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.count
import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.setCharm
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.charm.Charms
import com.teltavel.rsmc.magic.charm.CharmScript
import com.teltavel.rsmc.magic.charm.scripts.Binding
import com.teltavel.rsmc.magic.charm.scripts.Cleaner
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.spells.OpenSpellBookMessage
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.statuseffects.StatusEffectInstance
import com.teltavel.rsmc.statuseffects.applyStatusEffect
import com.teltavel.rsmc.statuseffects.hasStatusEffect
import com.teltavel.rsmc.use
import com.teltavel.rsmc.world.SpawnerTest
import com.teltavel.rsmc.world.place
import com.teltavel.rsmc.world.useOn
import net.minecraft.client.Minecraft
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand.MAIN_HAND
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.item.ItemStack
import net.minecraft.world.phys.AABB
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class FaultsTest {
    init { Game.server }

    /** A new player wearing a necklace with a charm of [script]; the necklace. */
    private fun charmed(name: String, script: CharmScript): Pair<ServerPlayer, ItemStack> {
        // Charms is shared by all tests, so each test passes its own name to avoid replacing
        // another's charm.
        Charms[name] = Charm(name, charges = 10, scripts = listOf(script))
        val necklace = ItemStack(ItemLibrary.item_necklace.get()).apply { setCharm(Charms[name]) }
        return Game.player().apply { rsmc.equipment.inventory.setItem(RSMCEquipmentSlot.NECK.index, necklace) } to necklace
    }

    @Test
    fun `spells above the player's Magic level are refused by the book and as tablets, with the requirement notice`() {
        val mc = Minecraft.getInstance()
        val p = Game.player(client = true)
        val local = mc.player!!
        // Level 66 is below the 76 the requirement message quotes for spin flax.
        p.rsmc.skills[Skills.MAGIC].totalExperience = Skill.getExperienceForLevel(66)
        RSMCPacketHandler.sendToServer(OpenSpellBookMessage)
        // The click uses the spell's index in MagicSpells.allItems as the slot number, so the
        // book's slots must follow that list's order.
        mc.f_91072_.m_105208_(p.containerMenu.containerId, MagicSpells.allItems.indexOf(MagicSpells["spinFlax"]))
        // The refused click must leave no selected spell.
        assertNull(p.rsmc.spellBook.selectedSpell)
        assertEquals("info.skill.requirement[76, skill.magic]", p.chatMessages.last().string)
        // Level 30 is below cure me's 71, so the tablet must also be refused.
        p.rsmc.skills[Skills.MAGIC].totalExperience = Skill.getExperienceForLevel(30)
        p.applyStatusEffect(StatusEffectInstance("poison", 100, p.uuid, emptyMap()))
        val tablet = ItemStack(ItemLibrary.item_spell_tablet.get(), 2).apply { orCreateTag.putString("spell", "cureMe") }
        // Both the server player and the client's local player hold their own copy, so both sides
        // see the same tablet in hand.
        listOf(p, local).forEach { it.setItemInHand(MAIN_HAND, tablet.copy()) }
        mc.f_91072_.m_105235_(local, local.level, MAIN_HAND)
        // The poison staying shows the spell never ran.
        assertTrue(p.hasStatusEffect("poison"))
        // Both tablets remain, so a refused tablet is not used up.
        assertEquals(2, p.mainHandItem.count)
        // The notice arrives on the client player's chat, not the server player's.
        assertEquals("info.skill.requirement[71, skill.magic]", local.chatMessages.last().string)
    }

    @Test
    fun `a cleaner charm's shorter cooldown lets a herb be cleaned again sooner`() {
        val (p, _) = charmed("test_cleaner", Cleaner(1, 0.0, 0.6))
        val herb = ItemLibrary.Herb.guam
        p.use(herb.harvest.stack(2))
        // The second use comes eight ticks after the first, within the time the shorter cooldown
        // must allow.
        Game.tick(8)
        p.use(p.mainHandItem)
        // Both herbs count as cleaned, so the second use was not blocked by the cooldown.
        assertEquals(2, p.count(herb.clean))
    }

    @Test
    fun `a spawner's barrows wight spawns wearing its kit`() {
        // The spawner sits at x 100200, away from entities other tests create near the origin.
        val x = 100_200
        SpawnerTest.withSpawner("test/dharok", """{"mob": {"type": "rsmc:dharok"}, "frequency": 1, "dimension": "minecraft:overworld",
            "position": {"x": $x, "y": 64, "z": 0}}""") { Game.tick() }
        // single() makes the test also fail if the spawner produced more than one Dharok in the
        // box.
        val wight = Game.overworld.m_142425_(EntityLibrary.dharok.entityType.get(), AABB(x - 2.0, 60.0, -2.0, x + 2.0, 70.0, 2.0)) { true }.single()
        assertFalse(wight.getItemBySlot(EquipmentSlot.HEAD).isEmpty)
    }

    @Test
    fun `crafting runes at an altar goes through the binding charm and its cooldown`() {
        val (p, necklace) = charmed("test_binding", Binding(1, 0.0, 0.5))
        val altar = p.place(ItemLibrary.Rune["air"]!!.altar)
        val essence = ItemLibrary.item_rune_essence.get()
        p.useOn(altar, ItemStack(essence))
        // One binding costs one of the charm's 10 charges.
        assertEquals(9, Charms["test_binding"].getCharges(necklace))
        p.useOn(altar, ItemStack(essence))
        // One essence stays in the inventory because the second binding falls inside the charm's
        // cooldown.
        assertEquals(1, p.count(essence))
    }
}
