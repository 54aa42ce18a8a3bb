// Stand-in for Minecraft's Biome, registered by name: its climate, colours, mob spawns and features.
package net.minecraft.world.level.biome;

import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * Only stores what its builder was given, while Minecraft's Biome also takes a temperature
 * modifier and works out temperature, snow and freezing for each position, none of which this stub
 * has.
 */
public class Biome extends ForgeRegistryEntry<Biome> {
    private final Precipitation precipitation;
    private final BiomeCategory category;
    private final float temperature, downfall;
    private final BiomeSpecialEffects specialEffects;
    private final MobSpawnSettings mobSettings;
    private final BiomeGenerationSettings generationSettings;

    private Biome(BiomeBuilder b) {
        precipitation = b.precipitation; category = b.category; temperature = b.temperature; downfall = b.downfall;
        specialEffects = b.specialEffects; mobSettings = b.mobSettings; generationSettings = b.generationSettings;
    }

    public Precipitation getPrecipitation() { return precipitation; }
    public BiomeCategory getBiomeCategory() { return category; }
    public float getBaseTemperature() { return temperature; }
    public float getDownfall() { return downfall; }
    public BiomeSpecialEffects getSpecialEffects() { return specialEffects; }
    public MobSpawnSettings getMobSettings() { return mobSettings; }
    public BiomeGenerationSettings getGenerationSettings() { return generationSettings; }

    public enum Precipitation { NONE, RAIN, SNOW }
    public enum BiomeCategory { NONE, TAIGA, EXTREME_HILLS, JUNGLE, MESA, PLAINS, SAVANNA, ICY, THEEND, BEACH, FOREST, OCEAN, DESERT, RIVER, SWAMP, MUSHROOM, NETHER, UNDERGROUND, MOUNTAIN }

    public static class BiomeBuilder {
        private Precipitation precipitation;
        private BiomeCategory category;
        private Float temperature, downfall;
        private BiomeSpecialEffects specialEffects;
        private MobSpawnSettings mobSettings;
        private BiomeGenerationSettings generationSettings;

        public BiomeBuilder precipitation(Precipitation p) { precipitation = p; return this; }
        public BiomeBuilder biomeCategory(BiomeCategory c) { category = c; return this; }
        public BiomeBuilder temperature(float t) { temperature = t; return this; }
        public BiomeBuilder downfall(float d) { downfall = d; return this; }
        public BiomeBuilder specialEffects(BiomeSpecialEffects e) { specialEffects = e; return this; }
        public BiomeBuilder mobSpawnSettings(MobSpawnSettings s) { mobSettings = s; return this; }
        public BiomeBuilder generationSettings(BiomeGenerationSettings s) { generationSettings = s; return this; }
        public Biome build() {
            if (precipitation == null || category == null || temperature == null || downfall == null || specialEffects == null || mobSettings == null || generationSettings == null)
                throw new IllegalStateException("You are missing parameters to build a proper biome");
            return new Biome(this);
        }
    }
}
