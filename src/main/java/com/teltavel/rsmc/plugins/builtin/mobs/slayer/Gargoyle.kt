/*
 * Registers gargoyles as a slayer monster when setup runs. It adds the slayer task, then gives the
 * gargoyle entity type its skill levels and drop sources, then fills the shared drop table. The
 * companion's BasicDrops instance links the variant block to the table, because the variant
 * registers it through basicDrops(drops).
 */
package com.teltavel.rsmc.plugins.builtin.mobs.slayer

import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import com.teltavel.rsmc.plugins.builtin.mobs.addMonsterWithTask
import com.teltavel.rsmc.plugins.builtin.mobs.basicDrops
import com.teltavel.rsmc.plugins.builtin.mobs.summoningAndTalisman
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.dropprovider.DropNote
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.slayertask.Combat
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.level.block.Blocks

class Gargoyle : BuiltinPlugin {

    companion object {
        /**
         * One instance is shared by everything that reads Gargoyle.drops, so the entries added in
         * setup are what the variant's basicDrops call refers to.
         */
        val drops = BasicDrops("gargoyle")
    }

    override fun setup() {
        // The arguments are positional, so moving one changes its meaning. The item and entity
        // type are passed as a lambda and a function reference, so they are only resolved when
        // called, not while setup runs.
        addMonsterWithTask(
            "gargoyles",
            "Gargoyles",
            1.0,
            111,
            { ItemLibrary.item_granite_maul.get().stack },
            EntityLibrary.gargoyle.entityType::get,
            75,
            listOf(
                Combat(50)
            )
        )

        MobVariants.builtin {
            EntityLibrary.gargoyle.entityType {
                level(Skills.CONSTITUTION, 105)
                level(Skills.ATTACK, 75)
                level(Skills.STRENGTH, 105)
                level(Skills.DEFENCE, 107)

                basicDrops(drops)
                summoningAndTalisman()

                // 1.0 / 128 is about 0.0078, one chance in 128 for "clue.hard".
                drop("clue.hard", 1.0 / 128)
            }
        }

        drops {
            primary {
                // This is the only primary entry, so it is the sole choice whenever the primary
                // table is used.
                weighted(Blocks.f_50652_, 1f)
            }
            secondary {
                // Against the nested table's 255 this weight of 1 makes a total of 256, so the
                // maul is one secondary pick in 256.
                weighted(ItemLibrary.item_granite_maul.get().drops(rare = true), 1f)

                weighted(
                    dropTable {
                        weighted(ItemLibrary.Metal.adamant.legsTable, 4f)

                        weighted(ItemLibrary.Metal.rune.full_helmet, 3f)
                        weighted(ItemLibrary.Metal.rune.greatsword, 2f)
                        weighted(ItemLibrary.Metal.adamant.boots, 1f)
                        weighted(ItemLibrary.Metal.rune.battleaxe, 1f)
                        weighted(ItemLibrary.Metal.rune.legsTable, 1f)
                        weighted(ItemLibrary.Rune.fire.rune.drops(75), 10f)
                        weighted(ItemLibrary.Rune.chaos.rune.drops(30), 8f)
                        weighted(ItemLibrary.Rune.fire.rune.drops(150), 6f)
                        weighted(ItemLibrary.Rune.death.rune.drops(15), 5f)
                        weighted(ItemLibrary.Ore.gold.spirits(10, 20), 10f)
                        weighted(DropNote(ItemLibrary.item_rune_essence.get().stack, 150), 6f)
                        weighted(DropNote(ItemLibrary.Metal.steel.bar.stack, 15), 6f)
                        weighted(DropNote(ItemLibrary.Crafting.gold.bar.stack, 10, 15), 3f)
                        weighted(DropNote(ItemLibrary.Metal.mithril.bar.stack, 15), 2f)
                        weighted(ItemLibrary.Ore.rune.spirits(), 2f)

                        weighted(ItemLibrary.coin.drops(400, 800), 28f)
                        weighted(ItemLibrary.coin.drops(500, 1000), 20f)

                        weighted(ItemLibrary.ebonyOre.get().drops(), 5f)

                        weighted("mob.rare", 5f)
                    },
                255f
                )
            }
        }
    }
}
