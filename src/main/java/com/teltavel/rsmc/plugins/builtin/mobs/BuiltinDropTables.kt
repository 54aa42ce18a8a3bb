/*
 * Registers the built-in named drop tables for mobs and clue scrolls when the plugin's setup runs.
 * Each table holds weighted entries, so an entry's chance is its weight over the table's total. An
 * entry can be a plain item, an item with an amount from drops(...), a provider such as
 * DropTalisman or DropNote, NOTHING_DROP, or another table's name, as RARE, ABYSSAL and ILLAGER do
 * with GEMS, TALISMAN_TIERED and GRIMY_HERBS. The companion constants hold those table names, and
 * the kit-based seed and herb tables share the private make helper.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.NOTHING_DROP
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.item.setCharm
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.ItemKit
import com.teltavel.rsmc.library.kit.KitSystem
import com.teltavel.rsmc.magic.charm.Charms
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.dropprovider.DropNote
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.dropprovider.DropTalisman
import net.minecraft.world.item.Item
import net.minecraft.world.item.Items

class BuiltinDropTables : BuiltinPlugin {

    /**
     * All tables are declared inside one DropTables.builtin block, where invoking a name string
     * with a lambda opens the table of that name.
     */
    override fun setup() {
        DropTables.builtin {
            BONES {
                weighted(ItemLibrary.common_bones, 1f)
            }

            CHARMS {
                for (charm in arrayOf(
                    ItemLibrary.item_charm_gold,
                    ItemLibrary.item_charm_green,
                    ItemLibrary.item_charm_crimson,
                    ItemLibrary.item_charm_blue
                )) {
                    // The four charms share weight 1, so each is picked a quarter of the time,
                    // with drops(1, 2) giving the amount range.
                    weighted(charm.get().drops(1, 2), 1f)
                }
            }

            SUMMONING {
                weighted(ItemLibrary.item_empty_pouch.get().drops(1, 2), 2f)
                // Weights 2 and 3 give empty pouches 2/5 and spirit shards 3/5 of the picks.
                weighted(ItemLibrary.item_spirit_shard.get().drops(8, 16), 3f)
            }

            TALISMAN {
                weighted(DropTalisman(), 1f)
            }

            TALISMAN_TIERED {
                // Each rune supplies its own weight here instead of a fixed one.
                for (rune in ItemLibrary.Rune) weighted(rune.talisman, rune.weight)
            }

            // Each line picks which item of every kit goes in the table, such as the grimy harvest
            // for herbs or the seed for crops.
            make(GRIMY_HERBS, ItemLibrary.Herb) { harvest }
            make(CROP_SEEDS, ItemLibrary.Crop) { seed }
            make(HERB_SEEDS, ItemLibrary.Herb) { seed }
            make(BUSH_SEEDS, ItemLibrary.Berry) { seed }
            make(FRUIT_SEEDS, ItemLibrary.Fruit) { seed }
            make(TREE_SEEDS, ItemLibrary.Wood) { seed }

            RARE {
                // --- metal items ---
                with(ItemLibrary.Metal) {
                    // --- ammunition ---
                    weighted(adamant.javelin.drops(20), 2f)
                    weighted(rune.arrow.drops(42), 2f)
                    weighted(steel.arrow.drops(150), 2f)

                    // --- weapons ---
                    weighted(rune.greatsword, 3f)
                    weighted(rune.battleaxe, 3f)

                    // --- armour ---
                    weighted(adamant.shield, 2f)
                    // broadcast = true is set here and on the blood medallion, abyssal book and
                    // hard, elite and master clue scrolls.
                    weighted(dragon.helmet.drops(broadcast = true), 1f)

                    // --- other armors ---
                    weighted(rune.shield, 1f)

                    // --- bars ---
                    weighted(rune.bar, 5f)
                }

                // --- runes ---
                with(ItemLibrary.Rune) {
                    weighted(nature.rune.drops(67), 3f)
                    weighted(death.rune.drops(45), 2f)
                    weighted(law.rune.drops(45), 2f)
                }

                // --- coins ---
                weighted(ItemLibrary.coin.drops(3000), 60f)

                // --- gems ---
                weighted(ItemLibrary.Gem.dragonstone.gem, 2f)

                // --- ores ---
                weighted(ItemLibrary.Ore.silver.spirits(100), 2f)
                // RARE weights sum to 112, so this nested roll into GEMS happens 20/112 of the
                // time and the coin entry 60/112.
                weighted(GEMS, 20f)
            }

            // Weights sum to 128, so half of all picks give nothing and sapphire comes up 32/128,
            // a quarter.
            GEMS {
                // --- nothing ---
                weighted(NOTHING_DROP, 64f)

                // --- gems ---
                with(ItemLibrary.Gem) {
                    weighted(sapphire.uncut_gem, 32f)
                    weighted(emerald.uncut_gem, 16f)
                    weighted(ruby.uncut_gem, 8f)
                    weighted(diamond.uncut_gem, 2f)
                    weighted(dragonstone.uncut_gem, 1f)
                    weighted(onyx.uncut_gem, 1f)
                    weighted(ItemLibrary.Metal.rune.javelin.drops(5), 1f)
                }

                // --- talisman ---
                weighted(DropTalisman(), 3f)
            }

            ABYSSAL {
                // ABYSSAL weights sum to 64, so this roll into the tiered talisman table happens
                // 15/64 of the time.
                weighted(TALISMAN_TIERED, 15F)
                weighted(ItemLibrary.animaStone.get().drops(1, 5), 12f)

                // The same essence stack feeds both the plain entry and the DropNote entry with
                // its 1 to 15 range.
                val essence = ItemLibrary.item_rune_essence.get().stack
                weighted(essence, 20F)
                weighted(DropNote(essence, 1, 15), 15F)
                // The necklace is built from gold and emerald, and apply sets the binding charm on
                // it before it is registered.
                weighted(ItemLibrary.item_necklace.get().getItem(ItemLibrary.Crafting.gold, ItemLibrary.Gem.emerald).apply {
                    setCharm(Charms.get("binding"))
                }, 2F)
            }

            // ILLAGER weights sum to 342, so coins come up 110/342 and the nested GEMS roll only
            // 1/342.
            ILLAGER {
                // ores
                val ore = ItemLibrary.Ore

                weighted(ore.copper.spirits(5), 10F)
                weighted(ore.tin.spirits(5), 10F)
                weighted(ore.iron.spirits(5), 10F)
                weighted(ore.coal.spirits(1), 10F)

                weighted(ItemLibrary.Metal.steel.bar.drops(1), 10F)

                // crop
                weighted(ItemLibrary.Crop.snapegrass.harvest, 2F)
                weighted(ItemLibrary.Berry.jangerberry.harvest, 2F)

                // coins
                weighted(ItemLibrary.coin.drops(6, 38), 110F)

                weighted(ItemLibrary.item_empty_vial.get(), 50F)
                weighted(ItemLibrary.item_liquid_water.get(), 50F)
                weighted(ItemLibrary.tinderbox.get(), 50F)
                weighted(Items.f_42446_, 17F)

                // herbs
                weighted(GRIMY_HERBS, 10F)

                // gems
                weighted(GEMS, 1F)
            }

            UNDEAD {
                weighted(ItemLibrary.bloodMedallion.get().drops(broadcast = true), 1f)
            }

            DEMON {
                weighted(ItemLibrary.abyssalBook.get().drops(broadcast = true), 1f)
            }

            // A table with no entries, registered under NOTHING.
            NOTHING {
                // intentionally drops nothing
            }

            val scroll = ItemLibrary.clueScroll.get()

            // Builds six clue tables whose names match the companion CLUE constants; only hard,
            // elite and master pass true for announce.
            for ((difficulty, announce) in listOf(
                "beginner" to false,
                "easy" to false,
                "medium" to false,
                "hard" to true,
                "elite" to true,
                "master" to true
            )) {
                "clue.$difficulty" {
                    // Every clue table has one entry, a clue scroll stack that stores its
                    // difficulty string under the "difficulty" key.
                    weighted(scroll.stack { m_41784_().m_128359_("difficulty", difficulty) }
                        .drops(broadcast = announce), 1f)
                }
            }
        }
    }

    /**
     * Weights follow the kit system's iteration order, starting at count * 2 + 1 and dropping by 2
     * per kit. For five kits they are 11, 9, 7, 5 and 3, so the last kit always gets weight 3.
     * Each entry uses drops() with no arguments.
     */
    private fun <K : ItemKit, T : KitSystem<K>> DropTables.make(name: String, kits: T, item: K.() -> Item) {
        name {
            // earlier kits in the system get a higher weight
            var weight = kits.count() * 2 + 1
            for (kit in kits) {
                weighted(kit.item().drops(), weight.toFloat())
                weight -= 2
            }
        }
    }

    /**
     * Other code refers to these tables by these names. TALISMAN_TIERED uses an item prefix unlike
     * the mob tables, and the clue names must match the strings built in the setup loop.
     */
    companion object {
        const val BONES = "mob.bones"
        const val CHARMS = "mob.charms"
        const val SUMMONING = "mob.summoning"
        const val TALISMAN = "mob.talisman"

        const val GRIMY_HERBS = "mob.grimyHerbs"
        const val CROP_SEEDS = "mob.cropSeeds"
        const val HERB_SEEDS = "mob.herbSeeds"
        const val BUSH_SEEDS = "mob.bushSeeds"
        const val FRUIT_SEEDS = "mob.fruitSeeds"
        const val TREE_SEEDS = "mob.treeSeeds"

        const val RARE = "mob.rare"
        const val GEMS = "mob.gems"
        const val NOTHING = "mob.nothing"

        const val UNDEAD = "mob.undead"
        const val DEMON = "mob.demon"
        const val ABYSSAL = "mob.abyssal"
        const val ILLAGER = "mob.illager"

        const val TALISMAN_TIERED = "item.talisman"

        const val BEGINNER_CLUE = "clue.beginner"
        const val EASY_CLUE = "clue.easy"
        const val MEDIUM_CLUE = "clue.medium"
        const val HARD_CLUE = "clue.hard"
        const val ELITE_CLUE = "clue.elite"
        const val MASTER_CLUE = "clue.master"
    }
}
