/*
 * Builds two weighted drop tables for the Armadyl encounter during plugin setup, one for the boss
 * and one for its bodyguards, and stores each in DropTables under its key. Each table is filled
 * through a DropTables.Builder with weighted entries, which may be items, drops with stack ranges,
 * nested tables or string keys that name other tables.
 */
package com.teltavel.rsmc.plugins.builtin.godwars

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.item.ItemPotion
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.dropprovider.DropNote

class Armadyl : BuiltinPlugin {

    override fun setup() {
        builtin(DropTables) {
            val boss = DropTables.Builder().apply {
                weighted(ItemLibrary.Leather.black.chest, weight = 8F)
                weighted(ItemLibrary.Metal.rune.crossbow, weight = 8F)
                weighted(ItemLibrary.Rune.mind.rune.drops(586, 601), weight = 8F)
                weighted(ItemLibrary.Metal.rune.arrow.drops(100, 105), weight = 8F)
                weighted(ItemLibrary.Metal.rune.bolt.drops(20, 25), weight = 8F)
                weighted(ItemLibrary.Metal.dragon.bolt.drops(5, 10), weight = 8F)
                weighted(ItemLibrary.coin.drops(19500, 20000), weight = 40F)

                // This cast throws ClassCastException during setup if the dose3 item is not an
                // ItemPotion.
                val potion = ItemLibrary.Potion.dose3.get() as ItemPotion
                val potions = listOf(
                    potion.makePotion(ItemLibrary.Fruit.banana.liquid, ItemLibrary.Herb.kwuarm.clean, ItemLibrary.Fruit.banana.harvest).drops(),
                    potion.makePotion(ItemLibrary.Fruit.banana.liquid, ItemLibrary.Herb.kwuarm.clean, ItemLibrary.Berry.whiteberry.harvest).drops()
                )
                // Both potion variants go into one list entry with a single weight of 8, not into
                // two separate entries.
                weighted(potions.drops(3), weight = 8F)
                weighted(DropNote(ItemLibrary.Herb.dwarfweed.harvest.stack, 8, 13), weight = 8F)
                weighted(ItemLibrary.Herb.dwarfweed.seed.drops(3), weight = 8F)
                weighted(ItemLibrary.coin.drops(19500, 20000), weight = 1F)
                weighted(ItemLibrary.Wood.yew.seed, weight = 1F)

                // These string entries point to other tables by key, the same kind of key that set
                // uses below.
                weighted("gw.rare", weight = 8F)
                weighted("gw.gem", weight = 2F)
                weighted("gw.shard.boss", weight = 1F)
                weighted("gw.hilt.armadyl", weight = 1F)
                weighted("gw.unique.armadyl", weight = 1F)
            }
            set(BOSS, boss.table)

            // The bodyguard weights add up to 135, with coins at 70 of them.
            val bodyguard = DropTables.Builder().apply {
                weighted("gw.shard.bodyguard", weight = 1F)
                // The nested table makes a second weighted roll when it is picked, so the unique
                // gets 3 of 127 within this branch, which itself has weight 1.
                weighted(dropTable {
                    weighted(ItemLibrary.coin.drops(1000, 1100), weight = 124F)
                    weighted("gw.unique.armadyl", weight = 3F)
                }, weight = 1F)
                weighted(ItemLibrary.Metal.steel.dart.drops(91, 101), weight = 8F)

                val runes = listOf(
                    ItemLibrary.Rune.air,
                    ItemLibrary.Rune.fire
                ).map { it.rune.drops() }
                weighted(runes.drops(10, 15), weight = 8F)

                weighted(ItemLibrary.Fish.shark.cooked.drops(2), weight = 8F)
                weighted(ItemLibrary.Fish.monkfish.cooked.drops(3), weight = 8F)
                weighted(ItemLibrary.Metal.steel.arrow.drops(91, 101), weight = 7F)
                weighted(ItemLibrary.coin.drops(1000, 1100), weight = 70F)
                weighted(ItemLibrary.item_empty_nest.get().drops(2), weight = 8F)
                weighted(ItemLibrary.Herb.kwuarm.harvest, weight = 8F)
            }
            set(BODYGUARD, bodyguard.table)
        }
    }

    companion object {
        /**
         * These keys are passed to set when the two tables are stored.
         */
        private const val BOSS = "gw.boss.armadyl"
        private const val BODYGUARD = "gw.bodyguard.armadyl"
    }
}
