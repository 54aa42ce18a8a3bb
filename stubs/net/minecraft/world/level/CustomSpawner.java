// Stand-in for Minecraft's CustomSpawner: a spawner a server level runs each tick (none are made here).
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

public interface CustomSpawner {
    /** tick: the number of mobs spawned */
    int m_7995_(ServerLevel level, boolean spawnEnemies, boolean spawnFriendlies);
}
