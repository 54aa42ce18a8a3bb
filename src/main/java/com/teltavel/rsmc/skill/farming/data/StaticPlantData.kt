package com.teltavel.rsmc.skill.farming.data

import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.farming.conditions.environment.FarmingEnvironment
import com.teltavel.rsmc.skill.farming.conditions.patches.FarmingPatch
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.levelgen.feature.Feature

/** A plant that stays where it grows. */
class StaticPlantData(
    val maxHeight: Int,
    val stages: Int,
    seed: Item,
    val farming: Block,
    val feature: Feature<*>,
    val plantRequirements: SkillRequirements,
    val harvestRequirements: SkillRequirements,
    val growthTime: Int,
    val diseaseChance: Double,
    val patch: FarmingPatch,
    val environment: FarmingEnvironment,
) : PlantData(seed, plantRequirements.getRequirement(com.teltavel.rsmc.skill.Skills.FARMING)?.level ?: 0)
