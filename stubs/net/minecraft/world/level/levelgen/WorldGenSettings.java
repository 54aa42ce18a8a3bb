// Stand-in for Minecraft's WorldGenSettings: the world seed and the dimensions (level stems) it has.
package net.minecraft.world.level.levelgen;

import net.minecraft.core.Registry;
import net.minecraft.world.level.dimension.LevelStem;

public class WorldGenSettings {
    private final long seed;
    private final Registry<LevelStem> dimensions;

    public WorldGenSettings(long seed, boolean generateFeatures, boolean generateBonusChest, Registry<LevelStem> dimensions) {
        this.seed = seed; this.dimensions = dimensions;
    }

    /** seed */
    public long m_64619_() { return seed; }
    /** isDebug */
    public boolean m_64668_() { return false; }
    /** dimensions */
    public Registry<LevelStem> m_204655_() { return dimensions; }
}
