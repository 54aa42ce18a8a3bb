// Stand-in for Minecraft's ChunkProgressListenerFactory: makes a progress listener for a new level.
package net.minecraft.server.level.progress;

public interface ChunkProgressListenerFactory {
    /** create, for a square of the given radius */
    ChunkProgressListener m_9620_(int radius);
}
