/*
 * Registers the builtin drop tables for farmed plants. setup walks the crop, herb, fruit and berry
 * kits in ItemLibrary, plus seaweed, and passes each to makeForCrop or makeForPick, which name the
 * table after the type and material. Both builders share baseDrops for the harvest, the
 * Farming-bound extra drop and the exp effect. They differ in the seed roll, and pick tables also
 * pull in the nest table that LogDrops defines.
 */
package com.teltavel.rsmc.plugins.builtin.block

import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.EMPTY_DROP
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.ItemKit
import com.teltavel.rsmc.library.kit.provider.HarvestProvider
import com.teltavel.rsmc.library.kit.provider.SeedProvider
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills

import net.minecraft.world.item.Item

class FarmingDrops : BuiltinPlugin {
    /**
     * Defines two tables: a ".pick" table holding only the harvest, and a full table that reuses
     * it by name and adds the nest and seed rolls.
     */
    private fun <T> DropTables.makeForPick(type: String, kit: T, min: Int, max: Int, exp: Double) where T : ItemKit, T : SeedProvider, T : HarvestProvider {
        "$type.pick.${kit.materialName}" {
            weighted(baseDrops(kit.harvest, min, max, exp), 1f)
        }
        // Picked produce, plus a bird's nest and a rare seed
        "$type.${kit.materialName}" {
            weighted(listOf(
                "$type.pick.${kit.materialName}".drops(),
                LogDrops.LOG_NEST.drops(),
                dropTable {
                    // Weights of 14 to 1 give the seed one chance in 15 per pick.
                    weighted(EMPTY_DROP, 15f - 1f)
                    weighted(kit.seed, 1f)
                }.drops()
            ), 1f)
        }
    }

    private fun <T> DropTables.makeForCrop(type: String, kit: T, min: Int, max: Int, exp: Double) where T : ItemKit, T : SeedProvider, T : HarvestProvider {
        "$type.${kit.materialName}" {
            // HARVEST
            weighted(listOf(
                baseDrops(kit.harvest, min, max, exp),
                dropTable {
                    // Out of a total weight of 9, the chances are 4/9 for no seed, 4/9 for one
                    // seed and 1/9 for two seeds.
                    weighted(EMPTY_DROP, 4f)
                    weighted(kit.seed.drops(1), 4f)
                    weighted(kit.seed.drops(2), 1f)
                }.drops(),
            ), 1f)
        }
    }

    /**
     * The harvest amount is rolled between min and max, and the exp effect is attached to the
     * combined drop rather than to each part.
     */
    private fun baseDrops(harvest: Item, min: Int, max: Int, exp: Double): Drop = listOf(
        harvest.drops(min, max),
        ExtraSkillDrop(harvest, Skills.FARMING, 50).drops(),
    ).drops(customEffects = listOf(ExpPerItem(harvest, SkillRequirements().reward(Skills.FARMING, exp))))


    override fun setup() = DropTables.builtin {
        ItemLibrary.Crop.forEach {
            makeForCrop("crop", it, 3, 7, it.experience)
        }

        ItemLibrary.Herb.forEach {
            makeForCrop("herb", it, 5, 8, it.experience)
        }

        makeForCrop("crop", ItemLibrary.seaweed, 6, 10, ItemLibrary.seaweed.experience)

        ItemLibrary.Fruit.forEach {
            // Fruit and berries always yield exactly one item for half the kit's experience, so
            // 10.0 becomes 5.0.
            makeForPick("fruit", it, 1, 1, it.experience / 2)
        }

        ItemLibrary.Berry.forEach {
            makeForPick("berry", it, 1, 1, it.experience / 2)
        }
    }
}
