/*
 * Builds one fruit-tree kit from a tier value: the tier sets the skill level and experience, and
 * the kit owns both its pickable leaves blocks and a private Register that registers the juice,
 * seed, fruit item and tree feature. The public getters read from the Register's registry objects
 * on each access. postInit then links these pieces together: it sets up the leaves, adds juicing
 * guides and a potion liquid, and assigns item values in dependency order, from seed to fruit to
 * juice.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.block.BlockHarvestLeaves
import com.teltavel.rsmc.block.BlockPickedLeaves
import com.teltavel.rsmc.droptable.pick
import com.teltavel.rsmc.item.ItemFruit
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.library.feature.FeatureLibrary
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.PlantColor
import com.teltavel.rsmc.library.item.getProps
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.kit.provider.HarvestProvider
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.farming.data.FruitTreeData
import com.teltavel.rsmc.skill.guide.plugin.Guides
import com.teltavel.rsmc.skill.herblore.data.HerbloreData
import com.teltavel.rsmc.skill.herblore.data.PotionMixin
import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration
import net.minecraftforge.registries.RegistryObject

/**
 * The superclass gets the reciprocal of the tier, so tier 2 passes 0.5f; a tier of zero would pass
 * Float infinity.
 */
class FruitItemKit(
    name: String,
    val tierValue: Double,
    private val featureSupplier: (Block) -> RSMCTreeFeature,
    val color: Colors.Fruit.FruitColors,
) : ItemKit(name, 1f / tierValue.toFloat()),
    HarvestProvider {

    /**
     * The result is truncated after scaling and before the offset is added. Tier 1 gives 10, tier
     * 2 gives 25, and tier 1.5 gives (7.5 truncated to 7) + 10 = 17.
     */
    val level = ((tierValue - 1) * 15).toInt() + 10
    /**
     * Picking awards half of this amount, so tier 2 yields 30 here and 15 per pick.
     */
    val experience = tierValue * 15

    /**
     * Full leaves are tinted with the fruit's leaf colours, while picked leaves use the willow
     * wood colour.
     */
    val plants = PickablePlant(
        level,
        experience / 2,
        listOf("fruit.pick.$name".pick()),
        listOf("fruit.$name".pick()),
        "farming_fruit_$name",
        "leaves_$name",
        "picked_leaves_$name",
        PlantColor(Colors.Wood.common.first, *color.leaves),
        ::BlockHarvestLeaves,
        ::BlockPickedLeaves,
        ItemFactories.leavesProperties,
        tinting = { full: Block?, picked: Block? ->
            full?.tint(*color.leaves)
            picked?.tint(Colors.Wood.willow.second)
        }
    )


    override val seed get() = register.seed.get()
    override val harvest get() = register.harvest.get()

    /**
     * Register must be created after plants, since its feature lambda reads kit.plants.full;
     * the overrides above only read it lazily through getters, so their earlier position is
     * harmless.
     */
    private val register = Register(name, this)

    /**
     * Each property registers its entry when the kit is constructed, so every kit name must be
     * unique.
     */
    private class Register(name: String, kit: FruitItemKit) {
        val liquid = ItemLibrary.item("item_liquid_$name") {
            Item(getProps(ItemGroups.herblore)).tint(
                0xFFFFFF, kit.color.primary
            )
        }
        val seed = ItemLibrary.seed("item_fruit_seed_$name", kit.color.primary)
        val harvest = ItemLibrary.item("item_fruit_$name") {
            ItemFruit(
                getProps(ItemGroups.farming),
                SkillRequirements().require(Skills.HERBLORE, kit.level),
                kit
            )
        }
        // The lambda reads the full leaves block only when the registry invokes it, not during
        // construction.
        val feature: RegistryObject<Feature<NoneFeatureConfiguration>> = FeatureLibrary.register("tree_$name") {
            kit.featureSupplier(kit.plants.full.get())
        }
    }

    val liquid: Item get() = register.liquid.get()
    val feature: Feature<NoneFeatureConfiguration> get() = register.feature.get()

    fun getPlantData() = FruitTreeData(this)

    override fun postInit() {
        plants.postInit()

        Guides.builtin {
            addGuidesFromRequirements(
                harvest.getStack(),
                harvest.requirements,
                "herblore.juicing"
            )
        }

        // For tier 2, the requirement's third argument is (2 + 1) * 50 = 150 and the mixin's
        // second argument is 3.
        HerbloreData.addLiquid(
            liquid,
            PotionMixin(
                SkillRequirements().require(Skills.HERBLORE, level, (tierValue + 1) * 50),
                tierValue.toInt() + 1,
                0.0,
                color.primary
            )
        )

        // Seed value scales with tier; the fruit is a quarter of a seed, the juice is fruit plus water
        ItemValues.builtin {

            // For tier 2, the seed is worth 32, so the fruit is worth 8 and the juice is worth 8
            // plus the water's value.
            seed += (tierValue * 16).toInt()

            harvest += seed / 4

            liquid += harvest + ItemLibrary.item_liquid_water.get()

        }
    }


}
