// Stand-in for Minecraft's MobSpawnSettings: which mobs a biome spawns (the mod's biomes spawn none).
package net.minecraft.world.level.biome;

/**
 * Holds no spawn data; Minecraft's class keeps spawner lists per mob category and a creature spawn
 * probability.
 */
public class MobSpawnSettings {
    public static final MobSpawnSettings EMPTY = new MobSpawnSettings();
    public static final MobSpawnSettings f_48327_ = EMPTY;
}
