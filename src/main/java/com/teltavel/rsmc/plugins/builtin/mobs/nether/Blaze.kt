/*
 * Registers blazes as a slayer-task monster, sets up the Blaze mob variant, and fills its drop
 * table. The variant gets skill levels, a magic defence bonus, three element keys and a spell
 * script. One BasicDrops object held in the companion links the variant and the drop table. The
 * variant receives it through basicDrops before the drops block at the end of setup adds its
 * primary and secondary entries.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.nether

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.item.ItemElementalStaff
import com.teltavel.rsmc.item.ItemRemains
import com.teltavel.rsmc.item.ItemStaff
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import com.teltavel.rsmc.plugins.builtin.mobs.addMonsterWithTask
import com.teltavel.rsmc.plugins.builtin.mobs.basicDrops
import com.teltavel.rsmc.plugins.builtin.mobs.summoningDrops
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.slayertask.Combat
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.variant.RandomSpellSelect
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Items

class Blaze : BuiltinPlugin {

    /**
     * Each call runs three steps in order: task registration, then variant configuration, then
     * drop filling. The variant is handed the same BasicDrops object that is populated afterwards.
     */
    override fun setup() {
        // The blaze rod stack factory and the entity type are passed as function references, not
        // built here. The task list holds a single Combat(25) entry.
        addMonsterWithTask(
            "blazes",
            "Blazes",
            1.0,
            66,
            Items.BLAZE_ROD::stack,
            { EntityType.BLAZE },
            45,
            listOf(Combat(25))
        )

        MobVariants.builtin {
            EntityType.BLAZE {
                level(Skills.CONSTITUTION, 60)
                level(Skills.MAGIC, 75)
                level(Skills.DEFENCE, 60)
                bonus(EquipmentStats.defenceMagic, 40)

                // Passes the companion's shared drops object, which is still empty at this point
                // and is filled by the drops block below.
                basicDrops(drops)
                summoningDrops()
                // The rate passed is 1.0 / 128.0 = 0.0078125.
                drop("clue.medium", 1.0 / 128.0)

                "water" setTo 1.2
                "ice" setTo 1.2
                "fire" setTo 0

                "script" += RandomSpellSelect(listOf("fireBolt"))
            }
        }

        drops {
            primary {
                val remains = ItemLibrary.item_ashes_small.get() as ItemRemains
                // The remains and the blaze rod sit in one list, so together they form a single
                // weighted entry. With weight 1f, it is the only entry in the primary block.
                weighted(
                    listOf(
                        remains.getItem(12.5, EntityType.BLAZE, Colors.cookedFood).drops(),
                        Items.BLAZE_ROD.drops()
                    ),
                    weight = 1f
                )
            }
            // The weights in this block total 108: staff 8, elemental staff 1, runes 54, coins 44
            // and anima extractor 1.
            secondary {
                val staff = ItemLibrary.item_staff.get() as ItemStaff
                val wood = ItemLibrary.Wood

                //Weighted drop to be added to the basic drops.
                weighted(staff.getItem(wood.common), weight = 8f)

                val elementStaff = ItemLibrary.item_elemental_staff.get() as ItemElementalStaff
                //Weighted drop to be added to the basic drops.
                weighted(elementStaff.getItem(ItemLibrary.Wood.common, ItemLibrary.Rune.fire), weight = 1f)

                //Weighted drop to be added to the basic drops.
                val rune = ItemLibrary.Rune
                // The thirteen rune entries sum to 54. Seven death runes at weight 18 are the
                // largest single rune entry.
                weighted(rune.air.rune.drops(10), weight = 3f)
                weighted(rune.air.rune.drops(18), weight = 2f)
                weighted(rune.water.rune.drops(10), weight = 3f)
                weighted(rune.water.rune.drops(18), weight = 2f)
                weighted(rune.earth.rune.drops(10), weight = 6f)
                weighted(rune.earth.rune.drops(18), weight = 2f)
                weighted(rune.earth.rune.drops(36), weight = 4f)
                weighted(rune.fire.rune.drops(10), weight = 6f)
                weighted(rune.fire.rune.drops(18), weight = 2f)
                weighted(rune.death.rune.drops(7), weight = 18f)
                weighted(rune.mind.rune.drops(18), weight = 2f)
                weighted(rune.body.rune.drops(18), weight = 2f)
                weighted(rune.blood.rune.drops(4), weight = 2f)

                //Weighted drop to be added to the basic drops.
                val coin = ItemLibrary.coin
                // The coin weights 19 + 14 + 8 + 3 = 44, so smaller stacks carry more weight.
                weighted(coin.drops(1), weight = 19f)
                weighted(coin.drops(2), weight = 14f)
                weighted(coin.drops(4), weight = 8f)
                weighted(coin.drops(29), weight = 3f)

                //Weighted drop to be added to the basic drops.
                val animaExtractor = ItemLibrary.animaExtractor.get()
                // The only entry here passed with unique = true.
                weighted(animaExtractor.drops(unique = true), weight = 1f)
            }
        }
    }

    companion object {

        /**
         * Created once for the class and shared by the variant's basicDrops call and the drops
         * block in setup.
         */
        val drops = BasicDrops("blaze")

    }
}
