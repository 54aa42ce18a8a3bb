/*
 * Registers two Saradomin drop tables, one for the boss and one for its bodyguard, under fixed
 * string keys when setup() runs. Each table is built by applying weighted rows to a
 * DropTables.Builder and then storing its table. Some rows are items, fixed counts or count
 * ranges. Others are string keys in the same form as the keys stored here, such as the shared
 * gw.rare and gw.shard keys.
 */
package com.teltavel.rsmc.plugins.builtin.godwars

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.item.ItemPotion
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.dropprovider.DropNote

import net.minecraft.world.item.Items

class Saradomin : BuiltinPlugin {
    companion object {
        /**
         * These are the keys the two tables are stored under. The Zamorak tables use the same
         * gw.boss and gw.bodyguard prefixes.
         */
        private const val BOSS = "gw.boss.saradomin"
        private const val BODYGUARD = "gw.bodyguard.saradomin"
    }

    override fun setup() {
        DropTables.builtin {
            // Weights in this table sum to 127. Coins take 27 of that and the potion group 14.
            // Most item rows take 8. Magic seed and the shard, hilt and unique keys take 1 each.
            this[BOSS] = DropTables.Builder().apply {
                weighted(ItemLibrary.Metal.adamant.chestplate, 8f)
                weighted(ItemLibrary.Metal.rune.dart.drops(34, 40), 8f)
                weighted(ItemLibrary.Metal.rune.shield, 8f)
                weighted(ItemLibrary.Metal.rune.legsTable, 8f)
                // The cast to ItemPotion throws ClassCastException if dose4 does not give an
                // ItemPotion, so setup stops before the table is stored.
                weighted((ItemLibrary.Potion.dose4.get() as ItemPotion).makePotion(ItemLibrary.Fruit.banana.liquid.getStack(), ItemLibrary.Herb.kwuarm.clean.getStack(), ItemLibrary.Crop.snapegrass.harvest.getStack()).drops(3), 8f)
                // Two potion stacks that differ only in their third ingredient are wrapped as one
                // list and given a count of 3. They form a single row of weight 14, not two rows.
                weighted(listOf(
                    (ItemLibrary.Potion.dose3.get() as ItemPotion).makePotion(ItemLibrary.Fruit.banana.liquid.getStack(), ItemLibrary.Herb.kwuarm.clean.getStack(), ItemLibrary.Berry.whiteberry.harvest.getStack()).drops(),
                    (ItemLibrary.Potion.dose3.get() as ItemPotion).makePotion(ItemLibrary.Fruit.banana.liquid.getStack(), ItemLibrary.Herb.kwuarm.clean.getStack(), ItemLibrary.Berry.blueberry.harvest.getStack()).drops()
                ).drops(3), 14f)
                weighted(ItemLibrary.coin.drops(19500, 20000), 27f)
                weighted(DropNote(ItemLibrary.Gem.diamond.gem.getStack(), 6), 8f)
                weighted(ItemLibrary.Rune.law.rune.drops(95, 100), 8f)
                weighted(DropNote(ItemLibrary.Herb.ranarr.harvest.getStack(), 5), 8f)
                weighted(ItemLibrary.Herb.ranarr.seed.drops(2), 8f)
                weighted(ItemLibrary.Wood.magic.seed, 1f)
                weighted("gw.rare", 8f)
                weighted("gw.gem", 2f)
                weighted("gw.shard.boss", 1f)
                weighted("gw.hilt.saradomin", 1f)
                weighted("gw.unique.saradomin", 1f)
            }.table

            // This table also sums to 127. The nested table below has weight 1 here, and its own
            // weights sum to 128: coins take 125 and the unique key 3.
            this[BODYGUARD] = DropTables.Builder().apply {
                weighted("gw.shard.bodyguard", 1f)
                weighted(dropTable {
                    weighted(ItemLibrary.coin.drops(1000, 1100), 125f)
                    weighted("gw.unique.saradomin", 3f)
                }, 1f)
                weighted(ItemLibrary.Metal.steel.arrow.drops(95, 100), 8f)
                weighted(ItemLibrary.Metal.steel.dart.drops(95, 100), 8f)
                weighted(ItemLibrary.Rune.law.rune.drops(5, 10), 8f)
                weighted(ItemLibrary.Fish.monkfish.cooked.drops(3), 8f)
                weighted(ItemLibrary.Fish.shark.cooked.drops(1), 8f)
                weighted(ItemLibrary.coin.drops(1000, 1100), 62f)
                weighted(ItemLibrary.Herb.ranarr.harvest, 8f)
                weighted(Items.f_42591_.drops(6), 8f)
                weighted(ItemLibrary.Crop.snapegrass.harvest.drops(5), 7f)
            }.table
        }
    }
}
