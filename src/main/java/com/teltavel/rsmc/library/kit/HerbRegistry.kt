/*
 * Creates the registry objects for one herb kit: a farming block, the crop block, the seed, the
 * clean and grimy herb items and a world-gen feature, each named from the herb name. The lambdas
 * given to the libraries run later, when called, so they read the kit's level and experience at
 * that point.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.block.BlockCrop
import com.teltavel.rsmc.item.ItemHerb
import com.teltavel.rsmc.item.ItemHerbGrimy
import com.teltavel.rsmc.library.feature.FeatureLibrary
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.PlantColor
import com.teltavel.rsmc.library.item.getProps
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.world.gen.feature.crop.SingleBlockFeature

import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration
import net.minecraftforge.registries.RegistryObject

/**
 * Built while HerbItemKit is still constructing; the eager calls here read only kit.color, which
 * is a constructor property.
 */
class HerbRegistry(kit: HerbItemKit, name: String) {
	val plantColor = PlantColor(kit.color)
	val farming: RegistryObject<Block> = ItemFactories.farming("block_farming_herb_$name", plantColor, ItemFactories.plantProperties, null)
	val plant: RegistryObject<BlockCrop> = ItemLibrary.block("block_herb_$name", ItemGroups.farming) {
		createPlant(name, kit)
	}
	val seed: RegistryObject<Item> = ItemLibrary.seed("item_herb_seed_$name", kit.color)
	val clean: RegistryObject<ItemHerb> = ItemLibrary.item("item_herb_$name") { createClean(kit) }

	/**
	 * Cleaning the grimy herb requires the kit's herblore level and experience.
	 */
	val harvest: RegistryObject<ItemHerbGrimy> =
		ItemLibrary.item("item_grimy_$name") { ItemHerbGrimy(getProps(ItemGroups.herblore), SkillRequirements().require(Skills.HERBLORE, kit.level, kit.experience), kit).tint(
			kit.color, 0xFFFFFF, Colors.Metal.bronze
		) }

	/**
	 * The feature places the crop's default state, so its supplier must run after plant has been
	 * created.
	 */
	val feature: RegistryObject<Feature<NoneFeatureConfiguration>> =
		FeatureLibrary.register("herb_$name") { SingleBlockFeature(plant.get().defaultBlockState()) }
}
