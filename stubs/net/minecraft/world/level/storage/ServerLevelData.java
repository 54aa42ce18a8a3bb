// Stand-in for Minecraft's ServerLevelData: a server level's saved settings.
package net.minecraft.world.level.storage;

public interface ServerLevelData extends WritableLevelData {
    /** getLevelName */
    String m_5462_();
}
