// Stand-in for Minecraft's DerivedLevelData: a level's settings read from the world's (so it saves none of its own).
package net.minecraft.world.level.storage;

public class DerivedLevelData implements ServerLevelData {
    private final WorldData worldData;
    private final ServerLevelData wrapped;

    public DerivedLevelData(WorldData worldData, ServerLevelData wrapped) { this.worldData = worldData; this.wrapped = wrapped; }

    @Override public String m_5462_() { return wrapped.m_5462_(); }
    @Override public int getXSpawn() { return wrapped.getXSpawn(); }
    @Override public int getYSpawn() { return wrapped.getYSpawn(); }
    @Override public int getZSpawn() { return wrapped.getZSpawn(); }
}
