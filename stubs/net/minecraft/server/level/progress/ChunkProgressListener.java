// Stand-in for Minecraft's ChunkProgressListener: told how chunk loading of a new level goes (nothing to show here).
package net.minecraft.server.level.progress;

import net.minecraft.world.level.ChunkPos;

public interface ChunkProgressListener {
}
