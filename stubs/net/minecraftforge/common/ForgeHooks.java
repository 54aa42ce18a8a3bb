// Stand-in for Forge's ForgeHooks: the hook through which mods change a biome as the server loads it.
package net.minecraftforge.common;

import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;
import net.minecraftforge.event.world.BiomeLoadingEvent;

public class ForgeHooks {
    /** The biome as the server loads it: a copy whose generation settings went through BiomeLoadingEvent. */
    public static Biome enhanceBiome(Biome biome) {
        BiomeLoadingEvent event = new BiomeLoadingEvent(biome.getRegistryName(), new BiomeGenerationSettingsBuilder(biome.getGenerationSettings()));
        MinecraftForge.EVENT_BUS.post(event);
        // Unlike Forge, this keeps only the event's generation settings.
        return new Biome.BiomeBuilder().precipitation(biome.getPrecipitation()).biomeCategory(biome.getBiomeCategory())
                .temperature(biome.getBaseTemperature()).downfall(biome.getDownfall()).specialEffects(biome.getSpecialEffects())
                .mobSpawnSettings(biome.getMobSettings()).generationSettings(event.getGeneration().build()).build()
                .setRegistryName(biome.getRegistryName());
    }
}
