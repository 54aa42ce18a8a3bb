/*
 * Builds and registers two weighted drop tables for Bandos, one for the boss and one for its
 * bodyguard. Each table is filled inside its own DropTables.Builder scope, with entries that are
 * items, quantity ranges, DropNote entries, brewed potions, string keys or a nested table. Each
 * finished table is then stored with set under a key from the companion object.
 */
package com.teltavel.rsmc.plugins.builtin.godwars

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.item.ItemPotion
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.dropprovider.DropNote

class Bandos : BuiltinPlugin {

    override fun setup() {
        DropTables.builtin {
            with(DropTables.Builder()) {
                // Inside with(rune), sword, greatsword and chestplate resolve on the rune metal,
                // so each of the three gets weight 8.
                with(ItemLibrary.Metal.rune) {
                    arrayOf(sword, greatsword, chestplate)
                }.forEach { weighted(it, 8.0f) }
                weighted(ItemLibrary.Metal.rune.pickaxe, 6.0f)
                // The boss weights add up to 127 (24 for the three rune items, then 6, 28, nine
                // entries of 8, then 2, 1, 1 and 1), so coins hold 28 of 127.
                weighted(drops(ItemLibrary.coin, 19500, 20000), 28.0f)
                weighted(DropNote(ItemLibrary.Herb.snapdragon.harvest.stack, 3), 8.0f)
                weighted(ItemLibrary.Herb.snapdragon.seed, 8.0f)
                // The as cast throws ClassCastException if dose3 yields anything other than
                // ItemPotion. The same happens in the bodyguard block.
                val potion = ItemLibrary.Potion.dose3.get() as ItemPotion
                weighted(drops(potion.makePotion(ItemLibrary.Fruit.banana.liquid.stack, ItemLibrary.Herb.kwuarm.clean.stack, ItemLibrary.Berry.whiteberry.harvest.stack), 3), 8.0f)
                weighted(ItemLibrary.Ore.adamant.spirits(15, 20), 8.0f)
                weighted(ItemLibrary.Ore.coal.spirits(115, 120), 8.0f)
                weighted(DropNote(ItemLibrary.Wood.magic.log.stack, 15, 20), 8.0f)
                weighted(drops(ItemLibrary.Rune.nature.rune, 65, 70), 8.0f)
                weighted("gw.rare", 8.0f)
                weighted("gw.gem", 2.0f)
                weighted("gw.shard.boss", 1.0f)
                weighted("gw.hilt.bandos", 1.0f)
                weighted("gw.unique.bandos", 1.0f)
                set(BOSS, table)
            }
            with(DropTables.Builder()) {
                weighted("gw.shard.bodyguard", 1.0f)
                // This nested table is a single entry of weight 1 out of 127. Within it, the
                // unique key wins 3 times in 128, so it is far rarer than the boss's direct 1 in
                // 127.
                weighted(dropTable {
                    weighted(drops(ItemLibrary.coin, 1000, 1100), 125.0f)
                    weighted("gw.unique.bandos", 3.0f)
                }, 1.0f)
                weighted(drops(ItemLibrary.Metal.steel.dart, 95, 100), 8.0f)
                weighted(drops(ItemLibrary.Rune.nature.rune, 15, 20), 8.0f)
                weighted(drops(ItemLibrary.Rune.cosmic.rune, 25, 30), 8.0f)
                weighted(drops(ItemLibrary.Fish.shark.cooked, 2), 8.0f)
                weighted(drops(ItemLibrary.Fish.monkfish.cooked, 3), 8.0f)
                weighted(drops(ItemLibrary.Metal.steel.arrow, 95, 100), 7.0f)
                weighted(drops(ItemLibrary.coin, 1000, 1100), 66.0f)
                weighted(DropNote(ItemLibrary.Crop.limpwurt.harvest.stack, 5), 8.0f)
                val potion = ItemLibrary.Potion.dose3.get() as ItemPotion
                // This potion and the next share the banana and kwuarm stacks and differ only in
                // the third ingredient.
                weighted(potion.makePotion(
                    ItemLibrary.Fruit.banana.liquid.stack,
                    ItemLibrary.Herb.kwuarm.clean.stack,
                    ItemLibrary.Fruit.cherry.harvest.stack
                ), 2.0f)
                weighted(potion.makePotion(
                    ItemLibrary.Fruit.banana.liquid.stack,
                    ItemLibrary.Herb.kwuarm.clean.stack,
                    ItemLibrary.Crop.limpwurt.harvest.stack
                ), 2.0f)
                set(BODYGUARD, table)
            }
        }
    }
    /**
     * This override only passes the properties on to super.
     */
    override fun bindSharedProperties(properties: Map<String, Any>) {
        super.bindSharedProperties(properties)
    }

    companion object {
        private const val BOSS = "gw.boss.bandos"
        private const val BODYGUARD = "gw.bodyguard.bandos"
    }
}
