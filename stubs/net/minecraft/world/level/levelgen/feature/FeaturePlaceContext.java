// Stand-in for Minecraft's FeaturePlaceContext: where and with what a feature is being placed.
package net.minecraft.world.level.levelgen.feature;

import java.util.Optional;
import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public class FeaturePlaceContext<FC extends FeatureConfiguration> {
    private final Optional<ConfiguredFeature<?, ?>> topFeature;
    private final WorldGenLevel level;
    private final ChunkGenerator chunkGenerator;
    private final Random random;
    private final BlockPos origin;
    private final FC config;

    public FeaturePlaceContext(Optional<ConfiguredFeature<?, ?>> topFeature, WorldGenLevel level, ChunkGenerator chunkGenerator, Random random, BlockPos origin, FC config) {
        this.topFeature = topFeature; this.level = level; this.chunkGenerator = chunkGenerator; this.random = random; this.origin = origin; this.config = config;
    }

    /** level */
    public WorldGenLevel m_159774_() { return level; }
    public WorldGenLevel level() { return level; }
    /** random */
    public Random m_159776_() { return random; }
    public Random random() { return random; }
    /** origin */
    public BlockPos m_159777_() { return origin; }
    public BlockPos origin() { return origin; }
    public FC config() { return config; }
}
