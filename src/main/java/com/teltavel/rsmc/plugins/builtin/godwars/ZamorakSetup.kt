/*
 * Builds the Zamorak boss and bodyguard drop tables and writes them into the DropTables instance
 * the caller passes in. The object is itself a function taking a DropTables and a property map, so
 * a caller invokes it like a lambda instead of through a setup hook. It uses the same key scheme
 * and the same Builder-then-table pattern as the Saradomin tables.
 */
package com.teltavel.rsmc.plugins.builtin.godwars

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.item.ItemPotion
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.dropprovider.DropNote

internal object ZamorakSetup : (DropTables, Map<String, Any>) -> Unit {
    override fun invoke(dropTables: DropTables, properties: Map<String, Any>) {
        // Weights here sum to 127. Coins take 33, the potion group 16, the legs table 7, and the
        // dragon dagger and gem key 2 each. The shard, hilt and unique keys take 1 each, and the
        // remaining eight rows take 8.
        dropTables["gw.boss.zamorak"] = DropTables.Builder().apply {
            weighted(ItemLibrary.Metal.adamant.arrow.drops(295, 300), 8f)
            weighted(ItemLibrary.Metal.rune.scimitar, 8f)
            weighted(ItemLibrary.Metal.adamant.chestplate, 8f)
            weighted(ItemLibrary.Metal.rune.legsTable, 7f)
            // Passes only noted = true with no count, unlike the ranged and counted rows around
            // it.
            weighted(ItemLibrary.Metal.dragon.dagger.drops(noted = true), 2f)
            // Three dose3 potions share banana liquid and clean kwuarm but differ in the third
            // ingredient, and together they form one list row of weight 16. Each cast throws
            // ClassCastException if dose3 is not an ItemPotion.
            weighted(
                listOf(
                    (ItemLibrary.Potion.dose3.get() as ItemPotion).makePotion(
                        ItemLibrary.Fruit.banana.liquid.getStack(),
                        ItemLibrary.Herb.kwuarm.clean.getStack(),
                        ItemLibrary.Fruit.cherry.harvest.getStack()
                    ).drops(),
                    (ItemLibrary.Potion.dose3.get() as ItemPotion).makePotion(
                        ItemLibrary.Fruit.banana.liquid.getStack(),
                        ItemLibrary.Herb.kwuarm.clean.getStack(),
                        ItemLibrary.Crop.limpwurt.harvest.getStack()
                    ).drops(),
                    (ItemLibrary.Potion.dose3.get() as ItemPotion).makePotion(
                        ItemLibrary.Fruit.banana.liquid.getStack(),
                        ItemLibrary.Herb.kwuarm.clean.getStack(),
                        ItemLibrary.Berry.whiteberry.harvest.getStack()
                    ).drops(),
                ).drops(3), 16f
            )
            weighted(ItemLibrary.coin.drops(19500, 20000), 33f)
            weighted(
                DropNote(
                    ItemLibrary.Herb.lantadyme.harvest.getStack(),
                    10
                ), 8f
            )
            weighted(ItemLibrary.Herb.lantadyme.seed.drops(3), 8f)
            weighted(ItemLibrary.Rune.death.rune.drops(120, 125), 8f)
            weighted(ItemLibrary.Rune.blood.rune.drops(80, 85), 8f)
            weighted("gw.rare", 8f)
            weighted("gw.gem", 2f)
            weighted("gw.shard.boss", 1f)
            weighted("gw.hilt.zamorak", 1f)
            // The same unique key is referenced again inside the bodyguard's nested table below.
            weighted("gw.unique.zamorak", 1f)
        }.table

        // This table also sums to 127, with coins at 66 taking the largest share. The unique key's
        // 3 of 128 weight can only be reached through the nested table's own weight-1 row.
        dropTables["gw.bodyguard.zamorak"] = DropTables.Builder().apply {
            weighted("gw.shard.bodyguard", 1f)
            weighted(dropTable {
                weighted(ItemLibrary.coin.drops(1000, 1100), 125f)
                weighted("gw.unique.zamorak", 3f)
            }, 1f)
            weighted(ItemLibrary.Metal.steel.dart.drops(95, 100), 8f)
            weighted(ItemLibrary.Rune.death.rune.drops(5, 10), 8f)
            weighted(ItemLibrary.Rune.blood.rune.drops(5, 10), 8f)
            weighted(ItemLibrary.Metal.steel.arrow.drops(95, 100), 7f)
            weighted(ItemLibrary.Fish.shark.cooked.drops(3), 8f)
            weighted(ItemLibrary.Fish.monkfish.cooked.drops(2), 8f)
            weighted(ItemLibrary.coin.drops(1000, 1100), 66f)
            weighted(
                DropNote(
                    ItemLibrary.Crop.limpwurt.harvest.getStack(),
                    5
                ), 8f
            )
            // This row and the next pass the ItemPotion stack straight to weighted without a
            // drops() call, each at weight 2.
            weighted(
                (ItemLibrary.Potion.dose3.get() as ItemPotion).makePotion(
                    ItemLibrary.Fruit.banana.liquid.getStack(),
                    ItemLibrary.Herb.kwuarm.clean.getStack(),
                    ItemLibrary.Fruit.cherry.harvest.getStack(),
                ), 2f
            )
            weighted(
                (ItemLibrary.Potion.dose3.get() as ItemPotion).makePotion(
                    ItemLibrary.Fruit.banana.liquid.getStack(),
                    ItemLibrary.Herb.kwuarm.clean.getStack(),
                    ItemLibrary.Crop.limpwurt.harvest.getStack()
                ), 2f
            )
        }.table
    }
}
