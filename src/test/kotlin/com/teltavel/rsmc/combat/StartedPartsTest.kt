/*
 * Checks behaviour that runs by itself as the game ticks: per-second regeneration, a cave spider's
 * poison, and the attack strategies of a blaze and of spawned wights. Each test sets up state and
 * advances the world with Game.tick. It then compares the outcome with RegenerationEventHandler
 * constants, or with damage recorded by a Forge event listener. Ranged and magic attacks are
 * judged only by some health being lost within several tick windows, because a single attempt can
 * miss.
 */
package com.teltavel.rsmc.combat

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.eventhandler.RegenerationEventHandler.HEALTH_PER_SECOND
import com.teltavel.rsmc.eventhandler.RegenerationEventHandler.SPECIAL_PER_SECOND
import com.teltavel.rsmc.eventhandler.RegenerationEventHandler.STAMINA_PER_SECOND
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.skill.combat.getEquipmentDetails
import com.teltavel.rsmc.statuseffects.hasStatusEffect
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.MobSpawnType
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.living.LivingHurtEvent
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class StartedPartsTest {
    @Test
    fun `health, stamina and special energy come back each second up to their maximum, health doubled by rapid heal`() {
        val player = Game.player().apply { pray("rapid_heal"); health = 6f; rsmc.specialEnergy = 10.0; rsmc.staminaPoints = 20.0 }
        // 400 ticks are 20 seconds at 20 ticks a second.
        Game.tick(400)
        // Under rapid heal, health gains twice the per-second amount, while special and stamina
        // gain it once.
        assertEquals(6 + 2 * 20 * HEALTH_PER_SECOND, player.health.toDouble(), 1e-4)
        assertEquals(10 + 20 * SPECIAL_PER_SECOND, player.rsmc.specialEnergy, 1e-9)
        assertEquals(20 + 20 * STAMINA_PER_SECOND, player.rsmc.staminaPoints, 1e-9)
        Game.tick(2000)
        // After 2000 more ticks, health must be at its maximum and stamina at 100.0.
        assertEquals(listOf(player.maxHealth.toDouble(), 100.0), listOf(player.health.toDouble(), player.rsmc.staminaPoints))
    }

    @Test
    fun `a cave spider's poison hits every 200 ticks, for 10 and then 9`() {
        val player = Game.player()
        val spider = EntityType.CAVE_SPIDER.near(player)
        (1..100).first { player.invulnerableTime = 0; player.health = player.maxHealth; spider.doHurtTarget(player); player.hasStatusEffect("poison") }
        val hits = mutableListOf<Float>()
        MinecraftForge.EVENT_BUS.addListener(LivingHurtEvent::class.java) { if (it.entity == player) hits += it.amount }
        // 199 ticks stop one short of the first poison hit. The 201 more pass ticks 200 and 400,
        // which are expected to deal 10 and then 9.
        Game.tick(199)
        assertEquals(emptyList<Float>(), hits)
        Game.tick(201)
        assertEquals(listOf(10f, 9f), hits)
    }

    @Test
    fun `a blaze casts fire bolts that hurt its target`() {
        val player = Game.player()
        EntityType.BLAZE.near(player, 4.0).target = player
        assertTrue((1..10).any { lost(player) { Game.tick(60) } > 0 })
    }

    @Test
    fun `each spawned wight meets its kit's requirements, and Karil shoots his target`() {
        val player = Game.player()
        // Wights spawn 4 blocks apart along z, starting 2 blocks east of the player.
        val wights = with(EntityLibrary) { listOf(karil, ahrim, dharok, guthan, torag, verac) }.mapIndexed { i, mob ->
            mob.entityType.get().m_20600_(Game.overworld, null, null, null, player.blockPosition().offset(2, 0, 4 * i), MobSpawnType.COMMAND, false, false)!!
        }
        wights.forEach { wight ->
            val worn = listOf(EquipmentSlot.MAINHAND, EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS).map { wight.getItemBySlot(it) }
            // Every worn item needs equipment details and must meet its requirements for the wight
            // wearing it. The wight's string labels a failure.
            assertTrue(worn.all { it.getEquipmentDetails()!!.getEquipRequirements(it).canAccess(wight) }, wight.toString())
        }
        val karil = wights[0]
        val pig = EntityType.PIG.near(player, 5.0)
        karil.target = pig
        assertTrue((1..10).any { lost(pig) { Game.tick(100) } > 0 })
    }
}
