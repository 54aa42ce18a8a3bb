/*
 * Defines a hostile mob: its monster task entry, its combat variant (levels, defence bonuses,
 * extra drops) and its primary and secondary drop tables. All three parts hang off the shared
 * companion `drops` object, so the variant's `basicDrops(drops)` and the later
 * `set(drops.primary/secondary, ...)` calls must use that same instance to connect.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.item.ItemRemains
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
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Items

class Creeper : BuiltinPlugin {

    override fun setup() {

        // The item is passed as a function reference and the entity type as a lambda, so neither
        // is read until the callee invokes them.
        addMonsterWithTask("creepers", "Creepers", 0.25, 23, Items.f_42403_::stack, { EntityType.f_20558_ }, 10, listOf(Combat(10)))

        MobVariants.builtin {

            val variant = MobVariants.Builder()

            with(variant) {

                level(Skills.CONSTITUTION, 22)
                level(Skills.ATTACK, 22)
                level(Skills.STRENGTH, 18)
                level(Skills.DEFENCE, 18)

                bonus(EquipmentStats.defenceMelee, 10)
                bonus(EquipmentStats.defenceMagic, 5)
                bonus(EquipmentStats.defenceRanged, 10)

                basicDrops(drops)
                summoningDrops()

                "mob.talisman".drop(0.05, 2)

                // Easy clue scroll
                "clue.easy".drop(1.0 / 128.0)
            }

            with(EntityType.f_20558_) {
                // `!!` throws if the entity type has no registry name. The resulting name is both
                // the key passed to `set` and the name given to the variant.
                val name = registryName!!.m_135815_()
                set(name, variant.getVariant(name, listOf(this)))
            }

        }

        // Drops
        DropTables.builtin {

            val table = DropTables.Builder()

            // The cast throws ClassCastException if the ashes item is not an `ItemRemains`. Inside
            // this scope, `getItem` resolves against that item.
            with(ItemLibrary.item_ashes_small.get() as ItemRemains) {

                // Both drops go into a single weighted entry with weight 1, the only entry in the
                // primary table.
                table.weighted(listOf(
                    getItem(4.0, EntityType.f_20558_, Colors.yellow.light).drops(),
                    Items.f_42403_.drops()
                ), 1f)
            }

            set(drops.primary, table.table)

            val secondaryTable = DropTables.Builder()

            // The secondary weights add up to 127: 1+6+5+2+12+17+36+25+22+1. Coins at 12 therefore
            // hold about 9.4% of the total weight.
            secondaryTable.weighted(ItemLibrary.Metal.bronze.boots, 1f)

            // Runes
            secondaryTable.weighted(ItemLibrary.Rune.nature.rune.drops(3, 4), 6f)
            secondaryTable.weighted(ItemLibrary.Rune.fire.rune.drops(12), 5f)

            secondaryTable.weighted(ItemLibrary.Rune.earth.rune.drops(9), 2f)

            // Coins
            secondaryTable.weighted(ItemLibrary.coin.drops(3, 29), 12f)

            // Food and other
            secondaryTable.weighted(ItemLibrary.item_liquid_water.get(), 17f)
            secondaryTable.weighted(ItemLibrary.Fruit.cherry.harvest, 6f)
            secondaryTable.weighted(Items.f_42591_, 6f)
            secondaryTable.weighted(ItemLibrary.Berry.whiteberry.harvest, 6f)
            secondaryTable.weighted(ItemLibrary.Berry.redberry.harvest, 6f)
            secondaryTable.weighted(ItemLibrary.Crop.limpwurt.harvest, 6f)
            secondaryTable.weighted(ItemLibrary.Crop.snapegrass.harvest, 6f)

            // Seeds, herbs and gems
            secondaryTable.weighted("mob.cropSeeds", 25f)
            secondaryTable.weighted("mob.grimyHerbs", 22f)
            secondaryTable.weighted("mob.gems", 1f)

            set(drops.secondary, secondaryTable.table)
        }
    }
    companion object {
        /**
         * Shared by `setup` and by any code that reads this mob's drop keys.
         */
        val drops = BasicDrops("creeper")
    }
}
