/*
 * Registers the treasure-trail reward loot tables, the casket and clue-difficulty entries for each
 * tier, and the randomised clues. setup first builds the shared tables: blessings, god pages,
 * third-age, gilded, ultra-rare, per-material set tables and amulets. It then builds one group of
 * tables per tier from beginner to grandmaster, and finally the clues. Tables refer to each other
 * only by string keys such as "tt.metal.bronze.trim". Each tier's rare table names the next tier's
 * top table, which forms a chain that ends at "tt.ultrarare". The key strings built in different
 * methods must therefore stay identical.
 */
package com.teltavel.rsmc.plugins.builtin.treasuretrails

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.item.ItemElementalStaff
import com.teltavel.rsmc.item.ItemEquippableJewelry
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.getUnbreakable
import com.teltavel.rsmc.item.setUnbreakable
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.item.plugin.casket.Casket
import com.teltavel.rsmc.item.plugin.casket.Caskets
import com.teltavel.rsmc.item.plugin.variant.ItemVariants
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.GemItemKit
import com.teltavel.rsmc.library.kit.MetalItemKit
import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.charm.Charms
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.treasuretrails.scripts.RandomItems
import com.teltavel.rsmc.plugins.builtin.treasuretrails.scripts.RandomLocation
import com.teltavel.rsmc.treasuretrails.Clue
import com.teltavel.rsmc.treasuretrails.ClueDifficulties
import com.teltavel.rsmc.treasuretrails.ClueDifficulty
import com.teltavel.rsmc.treasuretrails.Clues

import net.minecraft.network.chat.TextComponent
import net.minecraft.world.item.Item
import net.minecraft.world.item.Items
import net.minecraft.world.item.enchantment.Enchantments

/**
 * Built-in plugin whose only entry point is setup; every other method is private and is reached
 * from it.
 */
class BuiltinTreasureTrails : BuiltinPlugin {
    override fun setup() {
        // Shared tables go first. The tier methods then add entries that name shared keys like
        // "tt.amulet.opal" or "tt.metal.iron", and clues comes last.
        shared()
        beginner()
        easy()
        medium()
        hard()
        elite()
        master()
        grandmaster()
        clues()
    }

    /**
     * Runs with DropTables as the receiver, so bare set calls register tables under a key, and
     * this is passed on to the helpers that need the registry.
     */
    private fun shared() = DropTables.builtin {
        set(BLESSINGS, DropTables.Builder().run {
            ItemLibrary.God.forEach { kit ->
                weighted(drops(kit.blessing, unique = true), 1f)
            }
            // coins adds to the builder that run exposes as this, so the coin entry lands in the
            // blessings table.
            coins(this, 10000, 150000)
            table
        })

        set(PAGES, DropTables.Builder().run {
            ItemLibrary.God.forEach { kit ->
                weighted(drops(kit.page, unique = true), 1f)
            }
            table
        })

        set(THIRD_AGE, DropTables.Builder().run {
            // Each list element is a supplier, and get() resolves the registered item when this
            // table is built. Every piece gets weight 1, so the draw is uniform over the list.
            listOf(
                ItemLibrary.thirdAgePlatelegs,
                ItemLibrary.thirdAgePlateskirt,
                ItemLibrary.thirdAgeChestplate,
                ItemLibrary.thirdAgeHelmet,
                ItemLibrary.thirdAgeGauntlets,
                ItemLibrary.thirdAgeShield,
                ItemLibrary.thirdAgeSword,
                ItemLibrary.thirdAgeLeggings,
                ItemLibrary.thirdAgeBody,
                ItemLibrary.thirdAgeCoif,
                ItemLibrary.thirdAgeVambrace,
                ItemLibrary.thirdAgeBow,
                ItemLibrary.thirdAgeRobeBottom,
                ItemLibrary.thirdAgeRobeTop,
                ItemLibrary.thirdAgeMageHood,
                ItemLibrary.thirdAgeGloves,
                ItemLibrary.thirdAgeWand,
            ).forEach { supplier ->
                weighted(drops(supplier.get(), unique = true), 1f)
            }
            table
        })

        set(GILDED, DropTables.Builder().run {
            (ItemLibrary.Metal.dragon.armorItems
                    + ItemLibrary.Metal.dragon.tools
                    + ItemLibrary.Metal.dragon.weapons
                    + ItemLibrary.Leather.black.armorItems
                    + ItemLibrary.Gem.onyx.armorItems)
                .mapNotNull { it.registryName }
                .mapNotNull { ItemVariants["${it}_gilded"] }
                .mapNotNull { it.item }
                .forEach { stack ->
                    weighted(drops(stack, unique = true), 1f)
                }
            // Dragon metal gear and black-leather and onyx armour are turned into their "_gilded"
            // variants by registry name. Any item with no registry name, no such variant, or a
            // variant with no item is dropped by mapNotNull, so only variants that exist reach the
            // table.
            table
        })

        set(ULTRA_RARE, DropTables.Builder().run {
            // Third-age and gilded get equal weight, so half of ultra-rare draws go to each
            // sub-table before a uniform pick inside it. Grandmaster's rare table reaches this one
            // through the key "tt.ultrarare".
            weighted(THIRD_AGE, 1f)
            weighted(GILDED, 1f)
            table
        })

        // Each metal kit gets trim and gold set tables plus a plain "tt.metal.<material>" table.
        // The tier lists name that plain table, for example "metal.bronze" becomes
        // "tt.metal.bronze".
        ItemLibrary.Metal.forEach { kit ->
            makeSpecialSetTables(
                this,
                "metal",
                kit.materialName,
                kit.armorItems
            )

            // A fresh builder per kit keeps one material's entries out of the next material's
            // table.
            val builder = DropTables.Builder()
            kit.tools.forEach { tool ->
                builder.weighted(tool.getUnbreakable(), 1f)
            }
            kit.weapons.forEach { weapon ->
                builder.weighted(weapon.getUnbreakable(), 1f)
            }
            kit.armorItems.forEach { armor ->
                builder.weighted(armor.getUnbreakable(), 1f)
            }
            // The crossbow is added on its own here, so each metal table holds every tool, weapon
            // and armour piece plus the crossbow, all unbreakable and of weight 1.
            builder.weighted(kit.crossbow.getUnbreakable(), 1f)
            set("tt.metal.${kit.materialName}", builder.table)
        }

        // Leather and gem kits only get armour, so their plain tables hold unbreakable armour
        // pieces alone.
        ItemLibrary.Leather.forEach { kit ->
            makeSpecialSetTables(this, "leather", kit.materialName, kit.armorItems)

            val builder = DropTables.Builder()
            kit.armorItems.forEach { armor ->
                builder.weighted(armor.getUnbreakable(), 1f)
            }
            set("tt.leather.${kit.materialName}", builder.table)
        }

        ItemLibrary.Gem.forEach { kit ->
            makeSpecialSetTables(this, "gem", kit.materialName, kit.armorItems)

            val builder = DropTables.Builder()
            kit.armorItems.forEach { armor ->
                builder.weighted(armor.getUnbreakable(), 1f)
            }
            set("tt.gem.${kit.materialName}", builder.table)
        }

        // Each god gets six tables whose keys end in the god's material name, built over rune,
        // red, dragonstone, dragon, black and onyx armour. These are the same six tiers that
        // master and grandmaster list, and they call generateTables with addGods true. Every
        // "tt.<tier>.<god>" key those tiers ask for is made here.
        ItemLibrary.God.forEach { kit ->
            makeSpecialSetTable(
                this,
                "metal",
                "rune",
                kit.materialName,
                ItemLibrary.Metal.rune.armorItems
            )
            makeSpecialSetTable(
                this,
                "leather",
                "red",
                kit.materialName,
                ItemLibrary.Leather.red.armorItems
            )
            makeSpecialSetTable(
                this,
                "gem",
                "dragonstone",
                kit.materialName,
                ItemLibrary.Gem.dragonstone.armorItems
            )
            makeSpecialSetTable(
                this,
                "metal",
                "dragon",
                kit.materialName,
                ItemLibrary.Metal.dragon.armorItems
            )
            makeSpecialSetTable(
                this,
                "leather",
                "black",
                kit.materialName,
                ItemLibrary.Leather.black.armorItems
            )
            makeSpecialSetTable(this, "gem", "onyx", kit.materialName, ItemLibrary.Gem.onyx.armorItems)
        }

        // One amulet table per gem, each bound to a charm looked up by name. The gem's
        // materialName supplies the "tt.amulet.<gem>" key that each tier's standard table names.
        val gem = ItemLibrary.Gem
        makeAmuletTable(this, gem.opal, Charms["apothecary"])
        makeAmuletTable(this, gem.topaz, Charms["luck"])
        makeAmuletTable(this, gem.sapphire, Charms["accuracy"])
        makeAmuletTable(this, gem.emerald, Charms["defence"])
        makeAmuletTable(this, gem.ruby, Charms["strength"])
        makeAmuletTable(this, gem.diamond, Charms["power"])
        makeAmuletTable(this, gem.dragonstone, Charms["glory"])
        makeAmuletTable(this, gem.onyx, Charms["fury"])
    }

    /**
     * Builds "tt.$material.$name.$type" from the "<registryName>_$type" variant of each item. For
     * example, metal, rune and trim give the key "tt.metal.rune.trim" and look up "<name>_trim".
     * If no item has that variant, the table is registered empty.
     */
    private fun makeSpecialSetTable(
        tables: DropTables,
        material: String,
        name: String,
        type: String,
        items: Array<Item>,
    ) {
        val builder = DropTables.Builder()
        items.mapNotNull { it.registryName }
            .mapNotNull { ItemVariants["${it}_$type"] }
            .mapNotNull { it.item }
            .forEach { stack ->
                builder.weighted(drops(stack, unique = true), 1f)
            }
        tables.set("tt.$material.$name.$type", builder.table)
    }

    /**
     * Every material kit gets exactly two special sets, trim and gold. generateTables asks for
     * both of them for each tier.
     */
    private fun makeSpecialSetTables(
        tables: DropTables,
        material: String,
        name: String,
        items: Array<Item>,
    ) {
        makeSpecialSetTable(tables, material, name, "trim", items)
        makeSpecialSetTable(tables, material, name, "gold", items)
    }

    /**
     * Builds one amulet per crafting material, each in its own single-item sub-table. The
     * sub-tables are weighted 9, 3 and 1 out of 13, giving about 69% silver, 23% gold and 8%
     * ebony. The cast fails with ClassCastException if item_amulet is not ItemEquippableJewelry.
     */
    private fun makeAmuletTable(tables: DropTables, kit: GemItemKit, charm: Charm) {
        val builder = DropTables.Builder()
        val amulet = ItemLibrary.item_amulet.get() as ItemEquippableJewelry
        val crafting = ItemLibrary.Crafting
        listOf(
            crafting.silver to 9f,
            crafting.gold to 3f,
            crafting.ebony to 1f,
        ).forEach { (material, weight) ->
            builder.weighted(dropTable {
                weighted(amulet.getItem(material, kit, charm), 1f)
            }, weight)
        }
        tables.set("tt.amulet.${kit.materialName}", builder.table)
    }

    /**
     * Creates four tables for a difficulty: trim, rare, standard, and the top "tt.$difficulty"
     * that caskets roll on. The top table weighs standard 9 against rare 1, and rare splits evenly
     * between trim sets and the next tier's top table. So 1 draw in 20 becomes a full roll on the
     * next tier, and beginner reaches ultra-rare only after seven such hops, about one in 20^7.
     */
    private fun generateTables(
        tables: DropTables,
        difficulty: String,
        nextDifficulty: String,
        tiers: List<String>,
        addGods: Boolean = false,
        rest: DropTables.Builder.() -> Unit,
    ) {
        // For beginner's five tiers this gives ten set entries: the trim and gold tables of each
        // tier.
        tables.set("tt.$difficulty.trim", DropTables.Builder().run {
            tiers.forEach { tier ->
                weighted("tt.$tier.trim", 1f)
                weighted("tt.$tier.gold", 1f)
                // Only master and grandmaster pass true. Their tiers are exactly the six bases
                // that shared builds god tables for, so each key requested here exists.
                if (addGods) {
                    ItemLibrary.God.forEach { kit ->
                        weighted("tt.$tier.${kit.materialName}", 1f)
                    }
                }
            }
            table
        })
        tables.set("tt.$difficulty.rare", DropTables.Builder().run {
            weighted("tt.$difficulty.trim", 1f)
            // nextDifficulty is the key of another tier's top table, or "ultrarare" for
            // grandmaster. This table is what links the tiers into a chain.
            weighted("tt.$nextDifficulty", 1f)
            table
        })
        tables.set("tt.$difficulty.standard", DropTables.Builder().run {
            tiers.forEach { tier ->
                weighted("tt.$tier", 1f)
            }
            // rest runs on the same builder after the tier entries, so its extra loot shares one
            // weighting pool with the tier tables. Every entry, the plain tier tables included,
            // has weight 1.
            rest()
            table
        })
        tables.set("tt.$difficulty", DropTables.Builder().run {
            weighted("tt.$difficulty.standard", 9f)
            weighted("tt.$difficulty.rare", 1f)
            table
        })
    }

    /* BEGINNER TIER */
    private fun beginner() {
        // Gray, no casket chance value, and 1 to 3 steps. The Pair's first and second become the
        // minimum and maximum passed to Casket and ClueDifficulty.
        difficulty(
            "beginner",
            Colors.gray.base,
            null,
            1 to 3
        )

        DropTables.builtin {
            val tiers = listOf(
                "metal.bronze",
                "leather.common",
                "leather.polar",
                "gem.opal",
                "gem.jade",
            )
            generateTables(
                this,
                "beginner", "easy", tiers
            ) {
                weighted("tt.amulet.opal", 1f)
                ItemLibrary.Wood.run {
                    // Inside ItemLibrary.Wood.run, this is the wood library, so the label reaches
                    // the loot builder while common and oak resolve on Wood.
                    bowsAndStaves(this@generateTables, common)
                    bowsAndStaves(this@generateTables, oak)
                }

                // Beginner gets the lowest elemental rune stack of 15 to 30. Rune bounds and coin
                // bounds rise with each later tier.
                elementalRunes(this, 15, 30)
                ammo(this, ItemLibrary.Metal.bronze)
                coins(this, 25, 100)
                // Each tier's named runes all drop in stacks of 10 to 20, whatever the tier.
                listOf(
                    ItemLibrary.Rune.mind,
                    ItemLibrary.Rune.body,
                ).forEach { rune ->
                    weighted(
                        drops(
                            rune.rune,
                            10,
                            20
                        ), 1f
                    )
                }
            }
        }
    }

    /* EASY TIER */
    private fun easy() {
        // Easy through elite pass a numeric chance that falls from 50.0 to 5.0. Beginner and
        // master pass null.
        difficulty(
            "easy",
            Colors.green.base,
            50.0,
            2 to 3
        )

        DropTables.builtin {
            val tiers = listOf(
                "metal.iron",
                "leather.sand",
                "gem.topaz",
            )
            generateTables(
                this,
                "easy", "medium", tiers
            ) {
                weighted("tt.amulet.topaz", 1f)
                // Calling bows and staves one after the other adds the same entries as
                // bowsAndStaves would.
                bows(this, ItemLibrary.Wood.willow)
                staves(this, ItemLibrary.Wood.willow)
                elementalRunes(this, 20, 40)
                ammo(this, ItemLibrary.Metal.iron)
                coins(this, 50, 200)
                listOf(
                    ItemLibrary.Rune.chaos,
                    ItemLibrary.Rune.cosmic,
                ).forEach { rune ->
                    weighted(
                        drops(
                            rune.rune,
                            10,
                            20
                        ), 1f
                    )
                }
                // Blessings and god pages appear from easy onward. Each is one weight-1 entry that
                // rolls on its shared table.
                weighted(BLESSINGS, 1f)
                weighted(PAGES, 1f)
            }
        }
    }

    /* MEDIUM TIER */
    private fun medium() {
        difficulty(
            "medium",
            Colors.blue.base,
            30.0,
            3 to 5
        )

        DropTables.builtin {
            // Medium lists three metals, so it also adds ammo for all three, fifteen ammo entries
            // in all.
            val tiers = listOf(
                "metal.steel",
                "metal.black",
                "metal.white",
                "leather.spiky",
                "gem.sapphire",
            )
            generateTables(
                this,
                "medium", "hard", tiers
            ) {
                weighted("tt.amulet.sapphire", 1f)
                bowsAndStaves(this, ItemLibrary.Wood.maple)
                elementalRunes(this, 25, 50)
                ammo(this, ItemLibrary.Metal.steel)
                ammo(this, ItemLibrary.Metal.black)
                ammo(this, ItemLibrary.Metal.white)
                coins(this, 200, 1000)
                listOf(
                    ItemLibrary.Rune.astral,
                    ItemLibrary.Rune.nature,
                ).forEach { rune ->
                    weighted(
                        drops(
                            rune.rune,
                            10,
                            20
                        ), 1f
                    )
                }
                // Plain stack of this item. Hard, elite and master add the same item with the
                // enchantment at levels 1, 2 and 3, and grandmaster makes it unbreakable.
                weighted(Items.f_42741_, 1f)
                weighted(BLESSINGS, 1f)
                weighted(PAGES, 1f)
            }
        }
    }

    /* HARD TIER */
    private fun hard() {
        difficulty(
            "hard",
            Colors.magenta.base,
            15.0,
            4 to 6
        )

        DropTables.builtin {
            val tiers = listOf(
                "metal.mithril",
                "leather.highland",
                "leather.green",
                "gem.emerald",
                "gem.ruby",
            )
            generateTables(
                this,
                "hard", "elite", tiers
            ) {
                // Hard is the only tier with two amulet tables, one for each of its two gem tiers.
                weighted("tt.amulet.emerald", 1f)
                weighted("tt.amulet.ruby", 1f)
                bowsAndStaves(this, ItemLibrary.Wood.yew)
                elementalRunes(this, 30, 60)
                ammo(this, ItemLibrary.Metal.mithril)
                coins(this, 1000, 5000)
                listOf(
                    ItemLibrary.Rune.law,
                    ItemLibrary.Rune.death,
                ).forEach { rune ->
                    weighted(
                        drops(
                            rune.rune,
                            10,
                            20
                        ), 1f
                    )
                }
                // getStack gives a stack of its own, so the enchantment added by m_41663_ applies
                // only to this entry.
                weighted(Items.f_42741_.getStack().also {
                    it.m_41663_(Enchantments.f_44986_, 1)
                }, 1f)
                weighted(BLESSINGS, 1f)
                weighted(PAGES, 1f)
            }
        }
    }

    /* ELITE TIER */
    private fun elite() {
        difficulty(
            "elite",
            Colors.yellow.base,
            5.0,
            5 to 7
        )

        DropTables.builtin {
            val tiers = listOf(
                "metal.adamant",
                "leather.blue",
                "gem.diamond",
            )
            generateTables(
                this,
                "elite", "master", tiers
            ) {
                weighted("tt.amulet.diamond", 1f)
                bowsAndStaves(this, ItemLibrary.Wood.magic)
                elementalRunes(this, 50, 100)
                ammo(this, ItemLibrary.Metal.adamant)
                coins(this, 10000, 20000)
                listOf(
                    ItemLibrary.Rune.blood,
                    ItemLibrary.Rune.soul,
                ).forEach { rune ->
                    weighted(
                        drops(
                            rune.rune,
                            10,
                            20
                        ), 1f
                    )
                }
                weighted(Items.f_42741_.getStack().also {
                    it.m_41663_(Enchantments.f_44986_, 2)
                }, 1f)
                weighted(BLESSINGS, 1f)
                weighted(PAGES, 1f)
            }
        }
    }

    /* MASTER TIER */
    private fun master() {
        difficulty(
            "master",
            Colors.red.base,
            null,
            6 to 8
        )

        DropTables.builtin {
            val tiers = listOf(
                "metal.rune",
                "leather.red",
                "gem.dragonstone",
            )
            // The fourth argument is addGods, so the trim table also gets the six god tables for
            // rune, red and dragonstone armour.
            generateTables(
                this,
                "master", "grandmaster", tiers, true
            ) {
                weighted("tt.amulet.dragonstone", 1f)
                bowsAndStaves(this, ItemLibrary.Wood.elder)
                elementalRunes(this, 75, 150)
                ammo(this, ItemLibrary.Metal.rune)
                coins(this, 20000, 30000)
                // Master gets a single rune type, infinity, instead of the pair that earlier tiers
                // add.
                weighted(drops(ItemLibrary.Rune.infinity.rune, 10, 20), 1f)
                weighted(Items.f_42741_.getStack().also {
                    it.m_41663_(Enchantments.f_44986_, 3)
                }, 1f)
                weighted(BLESSINGS, 1f)
                weighted(PAGES, 1f)
            }
        }
    }

    /* GRANDMASTER TIER */
    private fun grandmaster() = DropTables.builtin {
        // Grandmaster registers drop tables only. No difficulty call is made for it and no
        // elemental runes are added, and its rare table points at the ultra-rare key.
        val tiers = listOf(
            "metal.dragon",
            "leather.black",
            "gem.onyx",
        )
        generateTables(
            this,
            "grandmaster", "ultrarare", tiers, true
        ) {
            weighted("tt.amulet.onyx", 1f)
            bowsAndStaves(this, ItemLibrary.Wood.shadowbark)
            ammo(this, ItemLibrary.Metal.dragon)
            coins(this, 30000, 50000)
            weighted(Items.f_42741_.getUnbreakable(), 1f)
            weighted(BLESSINGS, 1f)
            weighted(PAGES, 1f)
        }
    }

    /**
     * Each elemental rune is wrapped in a one-element array so it can be spread into getItem's
     * varargs. The result is one staff per single elemental rune, each made unbreakable before it
     * is added with weight 1.
     */
    private fun staves(tables: DropTables.Builder, wood: WoodItemKit) {
        val staff = ItemLibrary.item_elemental_staff.get() as ItemElementalStaff
        ItemLibrary.Rune.elemental
            .map { arrayOf(it) }
            .forEach { runes ->
                val item = staff.getItem(wood, *runes)
                item.setUnbreakable(true)
                tables.weighted(item, 1f)
            }
    }

    /**
     * A single entry whose amount lies between min and max, for example 25 to 100 for beginner.
     */
    private fun coins(tables: DropTables.Builder, min: Int, max: Int) {
        val coin = ItemLibrary.item_gold_coin.get()
        tables.weighted(
            drops(
                coin,
                min,
                max
            ), 1f
        )
    }

    /**
     * Five ammo types from the metal kit, each a weight-1 entry of 15 to 30 items.
     */
    private fun ammo(tables: DropTables.Builder, metal: MetalItemKit) {
        listOf(
            metal.arrow,
            metal.bolt,
            metal.throwing_knife,
            metal.dart,
            metal.javelin,
        ).forEach {
            tables.weighted(
                drops(
                    it,
                    15,
                    30
                ), 1f
            )
        }
    }

    /**
     * Only the shortbow and longbow of the wood kit are added, both unbreakable.
     */
    private fun bows(tables: DropTables.Builder, kit: WoodItemKit) {
        tables.weighted(kit.shortbow.getUnbreakable(), 1f)
        tables.weighted(kit.longbow.getUnbreakable(), 1f)
    }

    private fun bowsAndStaves(
        tables: DropTables.Builder,
        kit: WoodItemKit,
    ) {
        bows(tables, kit)
        staves(tables, kit)
    }

    /**
     * One entry per elemental rune, so every elemental type has the same odds at the tier's stack
     * size.
     */
    private fun elementalRunes(tables: DropTables.Builder, min: Int, max: Int) {
        ItemLibrary.Rune.elemental.forEach {
            tables.weighted(drops(it.rune, min, max), 1f)
        }
    }

    /**
     * Keys of the shared tables that shared builds and the tiers refer to. The grandmaster chain
     * reaches ULTRA_RARE only through the literal "ultrarare".
     */
    companion object {
        private const val BLESSINGS = "tt.blessings"
        private const val PAGES = "tt.godPages"
        private const val GILDED = "tt.gilded"
        private const val THIRD_AGE = "tt.thirdAge"
        private const val ULTRA_RARE = "tt.ultrarare"
    }

    /**
     * Registers a casket that rolls on "tt.$name", together with a clue difficulty that has the
     * same color and step bounds. That difficulty drops a casket stack tagged with the name. The
     * name must match the key used in generateTables, otherwise the casket points at a table no
     * one built.
     */
    private fun difficulty(name: String, color: Int, chance: Double?, steps: Pair<Int, Int>) {
        Caskets.builtin {
            set(name, Casket(name, color, "tt.$name", steps.first, steps.second, chance))
        }
        ClueDifficulties.builtin {
            this[name] = ClueDifficulty(
                name,
                TextComponent(name.capitalize()),
                color,
                steps.first,
                steps.second,
                // The casket stack remembers which difficulty it belongs to
                ItemLibrary.item_casket.get().stack {
                    // The difficulty name is stored in the stack's tag under "casket", where the
                    // casket reads it.
                    m_41784_().m_128359_("casket", name)
                }.drops()
            )
        }
    }

    /**
     * Stores a clue under its own name, so the generated names below serve as the registry keys.
     */
    private fun Clues.add(value: Clue) {
        set(value.name, value)
    }

    /**
     * Three clues per difficulty for six tiers, eighteen in all. Grandmaster gets no clues.
     */
    private fun clues() = Clues.builtin {
        val tiers = listOf("beginner", "easy", "medium", "hard", "elite", "master")

        tiers.forEachIndexed { index, difficulty ->
            val name = difficulty.capitalize()

            // Indices 0 to 5 give levels 20, 30, 40, 50, 60 and 70 for beginner through master.
            val level = index * 10 + 20

            // The first RandomLocation argument grows with the tier: 200 for beginner up to 1200
            // for master.
            add(
                Clue(
                    "randomLocation$name",
                    1f,
                    1f,
                    listOf(difficulty),
                    listOf(
                        RandomLocation(
                            200.0 * (index + 1),
                            emptyList()
                        )
                    )
                )
            )
            // The standalone item clue passes 2 and 3 next to the level.
            add(
                Clue(
                    "randomItems$name",
                    1f,
                    1f,
                    listOf(difficulty),
                    listOf(
                        RandomItems(
                            level,
                            2,
                            3,
                        )
                    )
                )
            )
            // The combined clue halves the location value, for example 100 for beginner, and
            // passes 1 and 2 instead of 2 and 3.
            add(
                Clue(
                    "randomLocationAndItems$name",
                    1f,
                    1f,
                    listOf(difficulty),
                    listOf(
                        RandomLocation(
                            100.0 * (index + 1),
                            emptyList()
                        ),
                        RandomItems(
                            level,
                            1,
                            2,
                        )
                    )
                )
            )
        }
    }
}
