/*
 * Builds the shared God Wars drop tables when the plugin is set up. There are two shard tables, a
 * rare table that nests a gem table, one hilt table per god that has a hilt, and one armour table
 * per god. Each table is declared by invoking a name string inside a single DropTables.builtin
 * block. A table can refer to another by that name, as RARE does with GEMS. Hilt and armour tables
 * are created only when the god's godWars data and its hilt or armour list are non-null.
 */
package com.teltavel.rsmc.plugins.builtin.godwars

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin

class GodWarsShared : BuiltinPlugin {
    companion object {
        /**
         * Constants name the tables so other plugins can refer to the same tables.
         */
        const val BOSS_SHARD = "gw.shard.boss"
        const val BODYGUARD_SHARD = "gw.shard.bodyguard"

        const val RARE = "gw.rare"
        const val GEMS = "gw.gem"
        /**
         * The hilt constants are never passed to the builder. They match the tables made in the
         * loop below only if a god's materialName equals the suffix after "gw.hilt.".
         */
        const val ARMADYL_HILT = "gw.hilt.armadyl"
        const val BANDOS_HILT = "gw.hilt.bandos"
        const val SARADOMIN_HILT = "gw.hilt.saradomin"
        const val ZAMORAK_HILT = "gw.hilt.zamorak"
        const val ZAROS_HILT = "gw.hilt.zaros"

        const val ARMADYL_UNIQUE = "gw.unique.armadyl"
        const val BANDOS_UNIQUE = "gw.unique.bandos"
        const val SARADOMIN_UNIQUE = "gw.unique.saradomin"
        const val ZAMORAK_UNIQUE = "gw.unique.zamorak"
        const val ZAROS_UNIQUE = "gw.zaros.unique"
    }

    override fun setup() {
        DropTables.builtin {
            BOSS_SHARD {
                // Equal weights, so the shard and the coin stack each take half the total weight.
                weighted(ItemLibrary.godsword_shard.get().drops(weightedOnly = true), 1f)
                weighted(ItemLibrary.coin.drops(20500, 21000), 1f)
            }

            BODYGUARD_SHARD {
                // The coins weigh 3 against the shard's 1, so the shard holds a quarter of the
                // total weight.
                weighted(ItemLibrary.coin.drops(1000, 1100), 3f)
                weighted(ItemLibrary.godsword_shard.get().drops(weightedOnly = true), 1f)
            }

            RARE {
                // The weights here sum to 128, so coins take 76 of 128.
                weighted(ItemLibrary.coin.drops(19500, 20000), 76f)
                // This entry names the GEMS table instead of an item. That table is declared
                // further down the same builtin block.
                weighted(GEMS, 20f)
                weighted(ItemLibrary.Metal.rune.sword, 5f)
                weighted(ItemLibrary.Rune.nature.rune.drops(62, 67), 3f)
                weighted(ItemLibrary.Metal.rune.greatsword, 3f)
                weighted(ItemLibrary.Metal.rune.battleaxe, 3f)
                weighted(ItemLibrary.Rune.law.rune.drops(40, 45), 2f)
                weighted(ItemLibrary.Rune.death.rune.drops(40, 45), 2f)
                weighted(ItemLibrary.Metal.steel.arrow.drops(145, 150), 2f)
                weighted(ItemLibrary.Metal.rune.arrow.drops(38, 43), 2f)
                weighted(ItemLibrary.Metal.adamant.javelin.drops(15, 20), 2f)
                weighted(ItemLibrary.Metal.rune.boots, 2f)
                weighted(ItemLibrary.Gem.dragonstone.gem, 2f)
                weighted(ItemLibrary.Ore.silver.spirits(100), 2f)
                weighted(ItemLibrary.Metal.rune.shield, 1f)
                weighted(ItemLibrary.Metal.dragon.helmet.drops(weightedOnly = true), 1f)
            }

            GEMS {
                // These weights also sum to 128. Sapphire at 32 is twice emerald, which is twice
                // ruby.
                weighted(ItemLibrary.coin.drops(19500, 20000), 66f)
                weighted(ItemLibrary.Gem.sapphire.uncut_gem, 32f)
                weighted(ItemLibrary.Gem.emerald.uncut_gem, 16f)
                weighted(ItemLibrary.Gem.ruby.uncut_gem, 8f)
                weighted(ItemLibrary.Rune.chaos.talisman, 3f)
                weighted(ItemLibrary.Gem.diamond.uncut_gem, 2f)
                weighted(ItemLibrary.Metal.rune.javelin.drops(5), 1f)
            }

            // One hilt table per god that has a God Wars hilt
            ItemLibrary.God.forEach { god ->
                god.godWars?.hilt?.let { hilt ->
                    "gw.hilt.${god.materialName}" {
                        // With weights 1 and 3, the hilt holds one quarter of this table's weight.
                        weighted(hilt.drops(weightedOnly = true), 1f)
                        weighted(ItemLibrary.coin.drops(20500, 21000), 3f)
                    }
                }
            }

            ItemLibrary.God.armadyl.godWars?.armorItems?.let { items ->
                ARMADYL_UNIQUE {
                    // Every armour piece gets weight 1, so n pieces each take 1/n of the table.
                    items.forEach { item -> weighted(item.drops(weightedOnly = true), 1f) }
                }
            }

            ItemLibrary.God.bandos.godWars?.armorItems?.let { items ->
                BANDOS_UNIQUE {
                    items.forEach { item -> weighted(item.drops(weightedOnly = true), 1f) }
                }
            }

            ItemLibrary.God.saradomin.godWars?.armorItems?.let { items ->
                SARADOMIN_UNIQUE {
                    items.forEach { item -> weighted(item.drops(weightedOnly = true), 1f) }
                }
            }

            ItemLibrary.God.zamorak.godWars?.armorItems?.let { items ->
                ZAMORAK_UNIQUE {
                    // The staff is weighted like one armour piece. With n pieces, it takes
                    // 1/(n+1).
                    weighted(ItemLibrary.CombinationStaves.steam(ItemLibrary.Wood.oak), 1f)
                    items.forEach { item -> weighted(item.drops(weightedOnly = true), 1f) }
                }
            }

            ItemLibrary.God.zaros.godWars?.armorItems?.let { items ->
                ZAROS_UNIQUE {
                    items.forEach { item -> weighted(item.drops(weightedOnly = true), 1f) }
                }
            }
        }
    }
}
