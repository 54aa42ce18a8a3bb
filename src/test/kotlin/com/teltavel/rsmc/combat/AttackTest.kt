/*
 * Tests melee combat through real attacks. Each test builds a seeded fighter, places targets
 * beside it, and measures damage as the health a target loses across one attack. Expected damage
 * is written as arithmetic on the plain dagger hit and compared within 1e-4. The seed is therefore
 * reset before any attack whose rolls must repeat an earlier one. The last test checks
 * ModifiableValue's arithmetic on its own, with no players or mobs.
 */
package com.teltavel.rsmc.combat

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.combat.CombatEventDetails
import com.teltavel.rsmc.event.combat.ModifiableValue
import com.teltavel.rsmc.event.combat.Modifier
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.CombatCalculator
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.statuseffects.hasStatusEffect
import net.minecraft.world.InteractionHand
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.ItemStack
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class AttackTest {
    private fun dagger() = ItemStack(ItemLibrary.Metal.dragon.dagger)

    @Test
    fun `an attack deals damage by the weapon's stats, less through a protect prayer`() {
        Game.start()
        val player = fighter()
        player.m_21008_(InteractionHand.MAIN_HAND, dagger())
        val pig = EntityType.PIG.near(player)
        // The plain hit the assertions expect is 1 × (1 + 22 / 64) = 1.34375 health.
        val hit = 1f * (1 + (1 + 21) / 64f)
        // lost clears the pig's invulnerableTime afterwards, so the next attack on the same pig is
        // not absorbed.
        assertEquals(hit, lost(pig) { player.attack(pig) }, 1e-4f)
        pig.pray("melee_protect")
        // Seed 0 again replays the first attack's rolls, which leaves the prayer as the only
        // change: 0.2 × 1.34375 = 0.26875.
        player.random.setSeed(0)
        assertEquals(hit * 0.2f, lost(pig) { player.attack(pig) }, 1e-4f)
        // The same prayer on a player target is expected to let through 0.6 of the hit instead,
        // which is 0.80625.
        val other = Game.player().apply { pray("melee_protect") }
        player.random.setSeed(0)
        assertEquals(hit * 0.6f, lost(other) { player.attack(other) }, 1e-4f)
        val details = CombatEventDetails(player, pig, CombatTypes.melee, null, DamageSource.m_19344_(player))
        assertTrue(CombatCalculator.calcHitChance(details, CombatCalculator.getStats(player)) > CombatCalculator.calcHitChance(details, emptyMap()))
    }

    @Test
    fun `a dragon dagger special spends energy and hits twice`() {
        Game.start()
        val player = fighter()
        player.m_21008_(InteractionHand.MAIN_HAND, dagger())
        player.rsmc.isSpecialActive = true
        val pig = EntityType.PIG.near(player)
        // The special is two hits of 1.15 times the plain hit: 2 × 1.15 × 1.34375 = 3.090625.
        assertEquals(2 * 1.15f * (1 + 22 / 64f), lost(pig) { player.attack(pig) }, 1e-4f)
        // One special is expected to leave exactly 75.0 energy and to switch itself off, so a
        // following attack is plain.
        assertEquals(75.0, player.rsmc.specialEnergy)
        assertFalse(player.rsmc.isSpecialActive)
    }

    @Test
    fun `Verac's full set always hits, through protection`() {
        Game.start()
        val player = fighter(level = 1)
        ItemLibrary.Barrows.verac.equipToEntity(player)
        val (open, protected) = List(2) { EntityType.BLAZE.near(player) }
        protected.pray("melee_protect")
        repeat(3) { assertEquals(lost(open) { player.attack(open) }, lost(protected) { player.attack(protected) }) }
        // Without this check, attacks that all missed would also compare equal.
        assertTrue(open.health < open.maxHealth)
    }

    @Test
    fun `godsword specials freeze and drain their target`() {
        Game.start()
        val player = fighter()
        val pig = EntityType.PIG.near(player)
        pig.rsmc.skills[Skills.DEFENCE].currentLevel = 50
        listOf(ItemLibrary.God.zamorak, ItemLibrary.God.bandos).forEach {
            player.m_21008_(InteractionHand.MAIN_HAND, ItemStack(it.godWars!!.godsword))
            // A special clears isSpecialActive, so energy and the flag are set again for each
            // godsword.
            player.rsmc.specialEnergy = 100.0
            player.rsmc.isSpecialActive = true
            lost(pig) { player.attack(pig) }
        }
        assertTrue(pig.hasStatusEffect("freeze"))
        assertTrue(pig.rsmc.skills[Skills.DEFENCE].effectiveLevel < 50)
    }

    @Test
    fun `modifiers of one name add up, of different names multiply, and force bounds the result`() {
        val value = ModifiableValue(10.0)
        value += Modifier("gear", 0.5)
        value += Modifier("gear", 0.5)
        value += Modifier("prayer", -0.5)
        // Same-name modifiers add, and the sums multiply: 10 × (1 + 0.5 + 0.5) × (1 − 0.5) = 10.
        assertEquals(10.0, value.result)
        value.force = { maxOf(it, 12.0) }
        assertEquals(12.0, value.result)
        // The curse is added while force is still set. Once force is cleared the product would be
        // 10 × 2 × 0.5 × (1 − 2) = −10, and the assertion expects 0.0 instead.
        value += Modifier("curse", -2.0)
        value.force = null
        assertEquals(0.0, value.result)
    }
}
