/*
 * Checks that start-up filled each data manager with its built-in entries, from plugins, set-up
 * code and packaged JSON. It also checks that the slayer skill guide lists its misc entry.
 * Managers with different key types share one map and are checked in a single loop.
 */
package com.teltavel.rsmc.core

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.item.data.stackcount.MaxStackCounts
import com.teltavel.rsmc.item.plugin.casket.Caskets
import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.magic.spellbook.SpellBooks
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager
import com.teltavel.rsmc.recipe.fishing.FishingRecipes
import com.teltavel.rsmc.recipe.smithing.AnvilRecipes
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.prayer.prayerbook.PrayerBooks
import com.teltavel.rsmc.skill.slayer.SlayerTasks
import com.teltavel.rsmc.skill.thieving.Pickpockets
import com.teltavel.rsmc.treasuretrails.ClueDifficulties
import com.teltavel.rsmc.treasuretrails.Clues
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class StartTest {
    /**
     * The cast to KeyValueDataManager<Any, *> lets every manager be queried with String names.
     */
    @Suppress("UNCHECKED_CAST")
    @Test
    fun `every built-in plugin and set-up lambda fills its data manager at start`() {
        Game.start()
        mapOf(
            DropTables to listOf("crop.onion", "log.oak", "ore.copper", "gw.shard.boss", "gw.boss.armadyl", "gw.boss.bandos",
                "gw.boss.saradomin", "gw.boss.zamorak", "clue.hard", "mob.blaze.primary", "mob.spider.primary",
                "mob.cave_spider.primary", "mob.creeper.primary", "mob.gargoyle.primary", "villager.farmer", "tt.blessings"),
            EquipmentDetails to listOf("rsmc:item_black_mask", "rsmc:item_granite_maul", "jewelry", "rsmc:item_nose_peg", "rsmc:item_robe_ghostly"),
            MobVariants to listOf("blaze", "cave_spider", "creeper", "gargoyle"),
            SlayerTasks to listOf("blazes", "gargoyles"),
            Pickpockets to listOf("farmer"),
            Clues to listOf("randomItemsHard"), ClueDifficulties to listOf("hard"), Caskets to listOf("hard"),
            FishingRecipes to listOf("shrimp"), MaxStackCounts to listOf("minecraft:feather"),
            MagicSpells to listOf("cureMe"), SpellBooks to listOf("lunar"), PrayerBooks to listOf("ancientCurses"),
            AnvilRecipes to listOf("dagger_bronze"), // packaged JSON
        ).forEach { (manager, names) ->
            val m = manager as KeyValueDataManager<Any, *>
            // Only names that resolve through getKeyFromString and then get survive the filter, so
            // a failure lists just the missing names under the manager's key.
            assertEquals(names, names.filter { m.getKeyFromString(it)?.let(m::get) != null }, m.key)
        }
        // The misc category of the slayer guide must hold exactly one entry, at level 60.
        assertEquals(listOf(60), Skills.SLAYER.skillGuide.getGuides("guide.category.misc").map { it.level })
    }
}
