/*
 * Drives items and mobs through the running game. A player or mob is built with the shared
 * helpers, and an item is used through the player's gameMode. The test then reads back the world,
 * the inventory, status effects or a drop context. Timed behaviour is advanced with Game.tick, so
 * cooldowns, poison and mob attack strategies run in sequence. One test loads an extra mob variant
 * from JSON and removes it again in a finally block, so later tests do not see it.
 */
package com.teltavel.rsmc.combat

import com.google.gson.JsonParser
import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.droptable.DropSource
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.entity.projectile.EntityProjectile
import com.teltavel.rsmc.item.ItemPotion
import com.teltavel.rsmc.item.setCharm
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.charm.Charms
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.RSMCPlugins
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.CombatCalculator
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.statuseffects.getStatusEffect
import com.teltavel.rsmc.statuseffects.hasStatusEffect
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.world.InteractionHand.MAIN_HAND
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.MobSpawnType
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ItemsAndMobsTest {
    @Test
    fun `a bow fires arrows from the ammo slot once per cooldown and uses some of them`() {
        val player = fighter(Skills.RANGED)
        player.m_21008_(MAIN_HAND, ItemStack(ItemLibrary.Wood.common.shortbow))
        // The test reads arrows.count at the end, so it expects the ammo slot to draw from this
        // very stack.
        val arrows = ItemStack(ItemLibrary.Metal.bronze.arrow, 64).also { player.rsmc.equipment.inventory.ammo = it }
        val fire = { player.gameMode.useItem(player, player.level, player.mainHandItem, MAIN_HAND) }
        assertNotEquals(InteractionResult.FAIL, fire())
        // Exactly one EntityProjectile whose m_37282_ is the player must be in the overworld after
        // the first shot.
        assertEquals(1, Game.overworld.getAllEntities().count { it is EntityProjectile && it.m_37282_() == player })
        // A second shot straight away falls within the cooldown and must fail.
        assertEquals(InteractionResult.FAIL, fire())
        repeat(9) { Game.tick(60); assertNotEquals(InteractionResult.FAIL, fire()) }
        // There are ten shots from 64 arrows, and 55..63 left means that neither none nor all of
        // the shots used an arrow.
        assertTrue(arrows.count in 55..63, "${arrows.count} arrows left")
    }

    @Test
    fun `drinking a spider eye potion poisons the drinker until the poison wears off`() {
        val player = Game.player()
        val potion = (ItemLibrary.Potion.dose4.get() as ItemPotion).makePotion(ItemLibrary.Fruit.banana.liquid, ItemLibrary.Herb.kwuarm.clean, Items.SPIDER_EYE)
        player.m_21008_(MAIN_HAND, potion)
        player.gameMode.useItem(player, player.level, potion, MAIN_HAND)
        // The drunk potion is expected back as exactly one dose3 item.
        assertEquals(1, PlayerInventoryManager(player).getCount { it.item == ItemLibrary.Potion.dose3.get() })
        Game.tick(40)
        // After 40 ticks, 60 ticks of poison must remain, and the next 60 ticks must end it.
        assertEquals(60, player.getStatusEffect("poison")?.duration)
        Game.tick(60)
        assertFalse(player.hasStatusEffect("poison"))
    }

    @Test
    fun `a wealth charm on the worn necklace adds luck to a casket roll and spends a charge`() {
        val player = Game.player()
        val necklace = ItemStack(ItemLibrary.item_necklace.get()).apply { setCharm(Charms["wealth"]) }
        player.rsmc.equipment.inventory.setItem(RSMCEquipmentSlot.NECK.index, necklace)
        val casket = ItemLibrary.item_casket.get().stack { orCreateTag.putString("casket", "hard") }
        player.m_21008_(MAIN_HAND, casket)
        player.gameMode.useItem(player, player.level, casket, MAIN_HAND)
        assertEquals(9, Charms["wealth"].getCharges(necklace))
        // Creating a casket context is itself what spends a charge: the count drops from 9 to 8
        // across this line alone, while luck reads 1.
        assertEquals(1f, DropTableContext.create(player, player, player.random, 0f, DropSource.CASKET).luck)
        assertEquals(8, Charms["wealth"].getCharges(necklace))
    }

    @Test
    fun `a blaze joining the level takes its variant's levels and bonuses`() {
        val blaze = EntityType.BLAZE.near(Game.player())
        // These values come from the blaze variant and are expected to be applied as the mob joins
        // the level.
        assertEquals(75, blaze.rsmc.skills[Skills.MAGIC].currentLevel)
        assertEquals(40, CombatCalculator.getStats(blaze)[EquipmentStats.defenceMagic])
        assertEquals(600f, blaze.health)
        // a variant defined with only a main-hand item gives it to its mob
        MobVariants.load("test/armedPig", JsonParser.parseString(
            """{"entities": ["minecraft:pig"], "equipment": {"mainhand": [{"weight": 1, "item": {"id": "minecraft:stick"}}]}}"""), RSMCPlugins.pluginManager)
        // The new variant takes effect only after clearExtra and postLoad. The finally block runs
        // the same pair after remove, so the registry is rebuilt without it.
        MobVariants.clearExtra(); MobVariants.postLoad()
        try {
            assertSame(Items.STICK, EntityType.PIG.near(Game.player()).mainHandItem.item)
        } finally { MobVariants.remove("test/armedPig"); MobVariants.clearExtra(); MobVariants.postLoad() }
    }

    @Test
    fun `a spawned wight wears its kit and its melee strategy hits its target`() {
        val player = Game.player()
        val kit = ItemLibrary.Barrows.dharok
        val dharok = EntityLibrary.dharok.entityType.get()
            .m_20600_(Game.overworld, null, null, null, player.blockPosition().offset(2, 0, 0), MobSpawnType.COMMAND, false, false)!!
        // The kit's weapon, head, body and legs must sit in the matching slots, in that order.
        assertEquals(listOf(kit.weapon, kit.head, kit.body, kit.legs), listOf(EquipmentSlot.MAINHAND, EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS).map { dharok.getItemBySlot(it).item })
        // At 3 blocks the pig stands about one block past the wight, which was spawned at an
        // offset of 2.
        val pig = EntityType.PIG.near(player, 3.0)
        dharok.target = pig
        // A hit can miss by its accuracy roll, so the strategy gets several attack times to land one.
        assertTrue((1..10).any { lost(pig) { Game.tick(100) } > 0 })
    }
}
