// Stand-in for Minecraft's Biomes: the keys of the vanilla biomes the mod names; the biomes themselves
// (climate and colours) are registered in ForgeRegistries.BIOMES when this class loads.
package net.minecraft.world.level.biome;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Minecraft's Biomes only creates keys; loading this class also builds and registers a biome for
 * each one.
 */
public class Biomes {
    public static final ResourceKey<Biome> PLAINS = register("plains", Biome.Precipitation.RAIN, Biome.BiomeCategory.PLAINS, 0.8F, 0.4F, 0x3F76E4, 0x78A7FF);
    public static final ResourceKey<Biome> SUNFLOWER_PLAINS = register("sunflower_plains", Biome.Precipitation.RAIN, Biome.BiomeCategory.PLAINS, 0.8F, 0.4F, 0x3F76E4, 0x78A7FF);
    public static final ResourceKey<Biome> SNOWY_PLAINS = register("snowy_plains", Biome.Precipitation.SNOW, Biome.BiomeCategory.ICY, 0.0F, 0.5F, 0x3F76E4, 0x7FA1FF);
    public static final ResourceKey<Biome> DESERT = register("desert", Biome.Precipitation.NONE, Biome.BiomeCategory.DESERT, 2.0F, 0.0F, 0x3F76E4, 0x6EB1FF);
    public static final ResourceKey<Biome> FOREST = register("forest", Biome.Precipitation.RAIN, Biome.BiomeCategory.FOREST, 0.7F, 0.8F, 0x3F76E4, 0x79A6FF);
    public static final ResourceKey<Biome> FLOWER_FOREST = register("flower_forest", Biome.Precipitation.RAIN, Biome.BiomeCategory.FOREST, 0.7F, 0.8F, 0x3F76E4, 0x79A6FF);
    public static final ResourceKey<Biome> BIRCH_FOREST = register("birch_forest", Biome.Precipitation.RAIN, Biome.BiomeCategory.FOREST, 0.6F, 0.6F, 0x3F76E4, 0x7AA5FF);
    public static final ResourceKey<Biome> DARK_FOREST = register("dark_forest", Biome.Precipitation.RAIN, Biome.BiomeCategory.FOREST, 0.7F, 0.8F, 0x3F76E4, 0x79A6FF);
    public static final ResourceKey<Biome> TAIGA = register("taiga", Biome.Precipitation.RAIN, Biome.BiomeCategory.TAIGA, 0.25F, 0.8F, 0x3F76E4, 0x7DA3FF);
    public static final ResourceKey<Biome> SNOWY_TAIGA = register("snowy_taiga", Biome.Precipitation.SNOW, Biome.BiomeCategory.TAIGA, -0.5F, 0.4F, 0x3D57D6, 0x839EFF);
    public static final ResourceKey<Biome> SAVANNA = register("savanna", Biome.Precipitation.NONE, Biome.BiomeCategory.SAVANNA, 2.0F, 0.0F, 0x3F76E4, 0x6EB1FF);
    public static final ResourceKey<Biome> JUNGLE = register("jungle", Biome.Precipitation.RAIN, Biome.BiomeCategory.JUNGLE, 0.95F, 0.9F, 0x3F76E4, 0x77A8FF);
    public static final ResourceKey<Biome> WINDSWEPT_HILLS = register("windswept_hills", Biome.Precipitation.RAIN, Biome.BiomeCategory.EXTREME_HILLS, 0.2F, 0.3F, 0x3F76E4, 0x7DA2FF);
    public static final ResourceKey<Biome> SNOWY_SLOPES = register("snowy_slopes", Biome.Precipitation.SNOW, Biome.BiomeCategory.MOUNTAIN, -0.3F, 0.9F, 0x3F76E4, 0x829FFF);
    public static final ResourceKey<Biome> WARM_OCEAN = register("warm_ocean", Biome.Precipitation.RAIN, Biome.BiomeCategory.OCEAN, 0.5F, 0.5F, 0x43D5EE, 0x7BA4FF);

    private static ResourceKey<Biome> register(String name, Biome.Precipitation precipitation, Biome.BiomeCategory category, float temperature, float downfall, int water, int sky) {
        // Each biome gets no mob spawns and no generation features, unlike Minecraft's biomes.
        Biome biome = new Biome.BiomeBuilder().precipitation(precipitation).biomeCategory(category).temperature(temperature).downfall(downfall)
                .specialEffects(new BiomeSpecialEffects.Builder().fogColor(0xC0D8FF).waterColor(water).waterFogColor(0x050533).skyColor(sky).build())
                .mobSpawnSettings(MobSpawnSettings.EMPTY).generationSettings(BiomeGenerationSettings.EMPTY).build();
        biome.setRegistryName(name);
        ForgeRegistries.BIOMES.register(biome);
        return ResourceKey.m_135785_(Registry.f_122885_, new ResourceLocation(name));
    }
}
