/*
 * Builds one berry tier's content from a single tier value: the derived farming level, experience
 * and feature chance, the pickable bush plant with its drop tables and leaf tints, and the seed,
 * berry and world-gen bush registered through the private Register. The seed, harvest and feature
 * getters read from that registration. Those getters, plus the plant's own setup and the item
 * values, are only safe to use once postInit is called after registration.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.block.BlockHarvestLeaves
import com.teltavel.rsmc.block.BlockPickedLeaves
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.PlantColor
import com.teltavel.rsmc.library.feature.FeatureLibrary
import com.teltavel.rsmc.library.kit.provider.HarvestProvider
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.farming.data.BushData
import com.teltavel.rsmc.world.gen.feature.bush.BerryBushFeature
import net.minecraft.world.item.Item
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration

class BerryItemKit(name: String, val tierValue: Double, val phases: Int, val color: Int) :
    ItemKit(name, 1f / tierValue.toFloat()), HarvestProvider {

    /**
     * Truncated toward zero, e.g. tierValue 2.5 gives (1.5 * 10) = 15.
     */
    val level: Int = ((tierValue - 1.0) * 10.0).toInt()
    /**
     * Grows quadratically with the tier, e.g. tierValue 2.5 gives 2.5 * 3.5 = 8.75.
     */
    val experience: Double = tierValue * (tierValue + 1.0)

    /**
     * A new BushData is built on every access.
     */
    val plantData get() = BushData(this)

    /**
     * Picking gives half the kit experience. The full leaves are tinted with the berry color,
     * while the picked leaves keep only the oak leaf tint.
     */
    val plants = PickablePlant(level, experience / 2,
        listOf(com.teltavel.rsmc.droptable.pick("berry.pick.${name}")),
        listOf(com.teltavel.rsmc.droptable.pick("berry.${name}")), "farming_bush_${name}",
        "leaves_${name}", "picked_leaves_$name",
        PlantColor(Colors.Wood.common.first, Colors.Wood.oak.second, color),
        ::BlockHarvestLeaves, ::BlockPickedLeaves, ItemFactories.leavesProperties,
        ItemFactories.plantProperties, tinting = { full, picked ->
            full?.let { tint(it, Colors.Wood.oak.second, color) }
            picked?.let { tint(it, Colors.Wood.oak.second) }
        })

    override val seed: Item get() = register.seed.get()
    override val harvest: Item get() = register.harvest.get()

    val feature: Feature<NoneFeatureConfiguration> get() = register.feature.get()

    /**
     * Declared after plants so that plants is already set when the feature factory reads
     * kit.plants.full.
     */
    private val register = Register(name, this)


    override fun postInit() {
        plants.postInit()
        ItemValues.builtin {
            // The seed value is truncated from tierValue * 16, e.g. 2.5 gives 40.
            seed += (tierValue * 16).toInt()
            harvest += seed / 4
        }
    }

    private class Register(name: String, kit: BerryItemKit) {
        val seed = ItemLibrary.seed("item_bush_seed_$name", kit.color)
        val harvest = ItemLibrary.item("item_berry_$name") { Item(Item.Properties()) }
        val feature = FeatureLibrary.register("bush_${name}") {
            val state = kit.plants.full.get().defaultBlockState()
            BerryBushFeature(state)
        }
    }

    /**
     * Truncated toward zero, e.g. tierValue 2.5 gives (1.5 * 20) = 30.
     */
    val featureChance = ((tierValue -1.0) * 20.0).toInt()

}
