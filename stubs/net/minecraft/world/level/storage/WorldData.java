// Stand-in for Minecraft's WorldData: the saved world's settings (generation settings and the overworld's data).
package net.minecraft.world.level.storage;

import net.minecraft.world.level.levelgen.WorldGenSettings;

public interface WorldData {
    /** worldGenSettings */
    WorldGenSettings m_5961_();
    /** overworldData */
    ServerLevelData m_5996_();
}
