/*
 * Checks prayer and curse effects through real attacks, reusing the plain dagger hit of 1.34375.
 * Curses are switched on by setting the ancientCurses book before praying. Seeds are set on
 * whichever side rolls, so each effect fires on demand.
 */
package com.teltavel.rsmc.combat

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test

class PrayerTest {
    private val hit = 1f * (1 + (1 + 21) / 64f)

    private fun armed() = fighter().apply { m_21008_(InteractionHand.MAIN_HAND, ItemStack(ItemLibrary.Metal.dragon.dagger)) }

    /**
     * The book is set before pray, so setActive inside pray runs with the curse book.
     */
    private fun <T : LivingEntity> T.curse(name: String) = apply { rsmc.prayer.book = "ancientCurses"; pray(name) }

    @Test
    fun `deflect cuts a hit and reflects part of it, soul split heals from a hit and drains prayer`() {
        Game.start()
        val player = armed()
        // Seeded so the defender's roll reflects (1 of nextInt(3)); the reflected hit is not rolled.
        val deflecting = Game.player().curse("melee_deflect").apply { random.setSeed(2) }
        // The deflect is expected to let through 0.6 of the 1.34375 hit, which is 0.80625.
        assertEquals(hit * 0.6f, lost(deflecting) { player.attack(deflecting) }, 1e-4f)
        assertEquals(1f, player.maxHealth - player.health, 1e-4f)
        // Health 10 leaves room below the maximum to see the heal.
        val splitter = armed().curse("soul_split").apply { health = 10f }
        val drained = Game.player().apply { rsmc.skills[Skills.PRAYER].currentLevel = 10; rsmc.prayer.setPoints(this, 10.0) }
        assertEquals(hit, lost(drained) { splitter.attack(drained) }, 1e-4f)
        assertEquals(10f + hit * 0.2f, splitter.health, 1e-4f)
        // Soul split moves 0.2 of the hit, 0.26875, from the target's prayer points to the
        // attacker's health: 10 − 0.26875 = 9.73125.
        assertEquals(10.0 - hit * 0.2, drained.rsmc.prayer.prayerPoints, 1e-4)
    }

    @Test
    fun `redemption heals a hit that leaves little health, wrath splits its hit among the mobs around a death`() {
        Game.start()
        val player = armed()
        val saved = Game.player().apply { rsmc.skills[Skills.PRAYER].currentLevel = 40; pray("redemption"); health = 2f }
        player.attack(saved)
        // The expected health is 2 + 10 − 1.34375 = 10.65625: the hit lands, then a heal of 10
        // follows, and the prayer ends.
        assertEquals(2f + 10f - hit, saved.health, 1e-4f)
        assertFalse(saved.rsmc.prayer.active)
        // Health 1 makes the attack kill this pig, which sets off wrath.
        val victim = EntityType.PIG.near(player).curse("wrath").apply { health = 1f }
        victim.rsmc.skills[Skills.PRAYER].currentLevel = 40
        val (full, half) = listOf(3.0, 4.0).map { EntityType.PIG.near(player, it) }
        half.health = half.maxHealth / 2
        player.random.setSeed(0)
        player.attack(victim)
        val wrath = 40 * 0.25f
        // Wrath of 10 is split by health fraction, 1 and 0.5 out of a 1.5 total: 6.667 to the full
        // pig and 3.333 to the half one.
        assertEquals(wrath / 1.5f, full.maxHealth - full.health, 1e-4f)
        assertEquals(wrath * 0.5f / 1.5f, half.maxHealth / 2 - half.health, 1e-4f)
    }

    @Test
    fun `at the minute's normalising, preserve keeps a boost and rapid restore doubles a drained level's return`() {
        Game.start()
        val player = Game.player().apply { pray("preserve"); pray("rapid_restore") }
        val skills = player.rsmc.skills
        skills[Skills.ATTACK].boost = 5
        skills[Skills.DEFENCE].boost = -5
        Game.tick(1200)
        assertEquals(5, skills[Skills.ATTACK].boost)
        // The drained level returns 2 in the minute (−5 + 2 = −3), while preserve leaves the +5
        // boost untouched.
        assertEquals(-3, skills[Skills.DEFENCE].boost)
    }
}
