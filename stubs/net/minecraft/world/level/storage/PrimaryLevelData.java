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

    private int xSpawn, ySpawn = 64, zSpawn;
    private float spawnAngle;
    @Override public int getXSpawn() { return xSpawn; }
    @Override public int getYSpawn() { return ySpawn; }
    @Override public int getZSpawn() { return zSpawn; }
    @Override public float getSpawnAngle() { return spawnAngle; }
    @Override public void m_7250_(net.minecraft.core.BlockPos pos, float angle) {
        xSpawn = pos.m_123341_(); ySpawn = pos.m_123342_(); zSpawn = pos.m_123343_(); spawnAngle = angle;
    }
}
