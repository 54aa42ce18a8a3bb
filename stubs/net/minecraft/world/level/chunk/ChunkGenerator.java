// Stand-in for Minecraft's ChunkGenerator: gives a level its terrain (a base state at each position) and places
// its biome's features from the chunk's origin (its lowest corner), through a WorldGenRegion.
package net.minecraft.world.level.chunk;

import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public abstract class ChunkGenerator {
    /** The terrain's state at a position (before anything is set there). */
    public abstract BlockState getBaseState(LevelReader level, BlockPos pos);
    /** The biome the generator makes. */
    public abstract Holder<Biome> getBiome();

    /** applyBiomeDecoration, for one chunk of a server level */
    public void generateFeatures(Level level, ChunkPos chunk) {
        if (!(level instanceof ServerLevel server) || getBiome() == null) return;
        // This seeds one Random per chunk, while the game reseeds for each feature and step.
        Random random = new Random(server.m_7328_() ^ chunk.m_45588_());
        WorldGenRegion region = new WorldGenRegion(server, chunk);
        BlockPos origin = new BlockPos(chunk.m_45604_(), region.m_141937_(), chunk.m_45605_());
        for (Holder<PlacedFeature> feature : getBiome().m_203334_().getGenerationSettings().features())
            feature.m_203334_().m_191782_(region, this, random, origin);
    }
}
