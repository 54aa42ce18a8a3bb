/*
 * Names fixed groups of biome categories for fishing spots. Each group registers itself by name
 * when the companion object starts up, so all lists the groups in declaration order and get finds
 * one by name.
 */
package com.teltavel.rsmc.recipe.fishing

import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.level.Level
import net.minecraft.world.level.biome.Biome

/**
 * Where a catch can be fished, by the biome category at the water.
 */
class FishingBiomeGroup private constructor(val name: String, private val test: (Biome.BiomeCategory) -> Boolean) {

    val description: Component get() = TranslatableComponent("guide.fishing.biome.$name")

    /**
     * The group's test is applied to the biome category at the given position.
     */
    fun matches(world: Level, pos: BlockPos) = test(world.m_204166_(pos).m_203334_().biomeCategory)

    companion object {
        // A LinkedHashMap keeps declaration order, so all yields oceans, non-oceans, then rivers.
        private val groups = LinkedHashMap<String, FishingBiomeGroup>()

        private fun group(name: String, test: (Biome.BiomeCategory) -> Boolean) = FishingBiomeGroup(name, test).also { groups[name] = it }

        val availableInOceans = group("availableInOceans") { it == Biome.BiomeCategory.OCEAN }
        // A spot can be in several groups: a river spot matches both unavailableInOceans and
        // availableInRivers, while an ocean spot matches only availableInOceans.
        val unavailableInOceans = group("unavailableInOceans") { it != Biome.BiomeCategory.OCEAN }
        val availableInRivers = group("availableInRivers") { it == Biome.BiomeCategory.RIVER }

        val all: Collection<FishingBiomeGroup> get() = groups.values

        fun get(name: String): FishingBiomeGroup? = groups[name]
    }
}
