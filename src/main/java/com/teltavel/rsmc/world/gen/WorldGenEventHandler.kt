package com.teltavel.rsmc.world.gen

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.core.Holder
import net.minecraft.world.level.levelgen.GenerationStep
import net.minecraft.world.level.levelgen.Heightmap
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration
import net.minecraft.world.level.levelgen.placement.HeightmapPlacement
import net.minecraft.world.level.levelgen.placement.InSquarePlacement
import net.minecraft.world.level.levelgen.placement.PlacedFeature
import net.minecraftforge.event.world.BiomeLoadingEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/**
 * Adds each rune kit's altar ruins feature to the kit's biomes as the game loads them, on the surface
 * of a random column of each chunk; the feature itself honours RSMCConfig.runeAltarGenerationType
 * when it is placed.
 */
object WorldGenEventHandler {
    @SubscribeEvent
    fun onBiomeLoading(event: BiomeLoadingEvent) {
        // A kit matches when any of its biomes' locations equals the event's name. Each match adds
        // one more feature to that biome.
        ItemLibrary.Rune.filter { kit -> kit.biomes.any { it.m_135782_() == event.name } }.forEach { kit ->
            val feature = Holder.m_205709_<ConfiguredFeature<*, *>>(ConfiguredFeature(kit.feature, NoneFeatureConfiguration.f_67816_))
            // InSquarePlacement picks a random x and z within the chunk. WORLD_SURFACE_WG sets y
            // to the generation-time surface there.
            val placement = listOf(InSquarePlacement.m_191715_(), HeightmapPlacement.m_191701_(Heightmap.Types.WORLD_SURFACE_WG))
            // Added during the SURFACE_STRUCTURES step, together with the other surface
            // structures.
            event.generation.addFeature(GenerationStep.Decoration.SURFACE_STRUCTURES, Holder.m_205709_(PlacedFeature(feature, placement)))
        }
    }
}
