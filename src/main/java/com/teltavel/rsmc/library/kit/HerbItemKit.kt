/*
 * Defines one herb type from a tier number and a tint color, deriving its level, experience and
 * feature chance from the tier and building a HerbRegistry whose registry objects back the block
 * and item properties. postInit then links the herb into break requirements, potion mixing, guides
 * and item values.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockCrop
import com.teltavel.rsmc.item.ItemHerb
import com.teltavel.rsmc.item.ItemHerbGrimy
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.kit.provider.HarvestProvider
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.BreakRequirements
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.farming.data.HerbData
import com.teltavel.rsmc.skill.guide.plugin.Guides
import com.teltavel.rsmc.skill.herblore.data.HerbloreData
import com.teltavel.rsmc.skill.herblore.data.PotionMixin

import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration

/**
 * Weight is the reciprocal of the tier, so tier 2 gives 0.5 and higher tiers are picked less often
 * by weight.
 */
class HerbItemKit(name: String, val tierValue: Double, val color: Int) : ItemKit(name, 1f / tierValue.toFloat()),
	HarvestProvider {
	/**
	 * Tier 1 gives level 0, while tier 3 gives level 16 and experience 24; level is truncated.
	 */
	val level = ((tierValue - 1.0) * 8).toInt()
	val experience = tierValue * 8.0
	val featureChance: Int = (tierValue * 8.0).toInt()
	/**
	 * HerbRegistry receives this kit before construction finishes, so fields declared below this
	 * line are still unset while its constructor runs.
	 */
	private val register: HerbRegistry = HerbRegistry(this, name)
	/**
	 * Each getter calls get() on a registry object, so read these only after registration has run.
	 */
	val farming: Block
		get() = register.farming.get()

	val plant: BlockCrop
		get() = register.plant.get()
	override val seed: Item
		get() = register.seed.get()

	val clean: ItemHerb
		get() = register.clean.get()

	override val harvest: ItemHerbGrimy
		get() = register.harvest.get()

	val feature: Feature<NoneFeatureConfiguration>
		get() = register.feature.get()

	/**
	 * A new HerbData is built on every access.
	 */
	val plantData: HerbData
		get() = HerbData(this)

	val firemakingRequirements = SkillRequirements().require(Skills.FIREMAKING, level, experience)

	override fun postInit() {
		builtin(BreakRequirements) {
			this[plant.asItem()] = SkillRequirements().require(Skills.FARMING, level, experience)
		}
		// Potion mixing needs this level and 50 experience per tier.
		HerbloreData.addHerb(
			clean, PotionMixin(
				SkillRequirements().require(
					Skills.HERBLORE,
					level,
					tierValue * 50
				), 0, tierValue * 0.01, color
			)
		)
		builtin(Guides) {
			addGuidesFromRequirements(harvest.getStack(), harvest.requirements, "herblore.cleaning")
			addGuidesFromRequirements(clean.getStack(), firemakingRequirements, "firemaking.herbs")
		}
		builtin(ItemValues) {
			// Tier 2 gives the seed 32; harvest and clean are computed from seed and then harvest,
			// so these lines must stay in this order.
			seed += (tierValue * 16).toInt()
			harvest += seed / 4
			clean += harvest * 9 / 10
		}
	}
}
