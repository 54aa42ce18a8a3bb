// Stand-in for Minecraft's LevelReader: reading a level's chunks, heights and biomes.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockAndTintGetter {
    /** getChunk: generates the chunk if it has not been */
    ChunkAccess m_46865_(BlockPos pos);
    /** hasChunkAt / isLoaded */
    boolean m_46749_(BlockPos pos);
    /** getHeightmapPos: the position above the top block the heightmap counts */
    BlockPos m_5452_(Heightmap.Types type, BlockPos pos);
    /** getBiome */
    Holder<Biome> m_204166_(BlockPos pos);
}
