// Stand-in for Minecraft's FlatLevelSource: the generator of a flat world, its layers from the dimension's bottom up,
// and its biome's features when its settings decorate.
package net.minecraft.world.level.levelgen;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.flat.FlatLevelGeneratorSettings;
import net.minecraft.world.level.levelgen.structure.StructureSet;

public class FlatLevelSource extends ChunkGenerator {
    private final FlatLevelGeneratorSettings settings;

    /**
     * The structure registry is dropped here, so this generator places no structures, unlike
     * Minecraft.
     */
    public FlatLevelSource(Registry<StructureSet> structures, FlatLevelGeneratorSettings settings) { this.settings = settings; }

    @Override public BlockState getBaseState(LevelReader level, BlockPos pos) { return settings.stateAt(pos.m_123342_() - level.m_141937_()); }
    @Override public Holder<Biome> getBiome() { return settings.m_204915_(); }
    /** Places the biome's features only when the settings say so. */
    @Override public void generateFeatures(Level level, ChunkPos chunk) { if (settings.hasDecoration()) super.generateFeatures(level, chunk); }
}
