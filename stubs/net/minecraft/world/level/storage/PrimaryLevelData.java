// Stand-in for Minecraft's PrimaryLevelData: the world's own settings, which are also the overworld's.
package net.minecraft.world.level.storage;

import net.minecraft.world.level.levelgen.WorldGenSettings;

public class PrimaryLevelData implements WorldData, ServerLevelData {
    private final String levelName;
    private final WorldGenSettings worldGenSettings;

    public PrimaryLevelData(String levelName, WorldGenSettings worldGenSettings) { this.levelName = levelName; this.worldGenSettings = worldGenSettings; }

    @Override public WorldGenSettings m_5961_() { return worldGenSettings; }
    @Override public ServerLevelData m_5996_() { return this; }
    @Override public String m_5462_() { return levelName; }

    /**
     * The spawn stays at (0, 64, 0), while Minecraft loads it from the save and lets it be moved.
     */
    private int xSpawn, ySpawn = 64, zSpawn;
    @Override public int getXSpawn() { return xSpawn; }
    @Override public int getYSpawn() { return ySpawn; }
    @Override public int getZSpawn() { return zSpawn; }
}
