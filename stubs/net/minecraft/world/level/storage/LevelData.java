// Stand-in for Minecraft's LevelData: a level's settings; here its spawn point.
package net.minecraft.world.level.storage;

public interface LevelData {
    int getXSpawn();
    int getYSpawn();
    int getZSpawn();
}
