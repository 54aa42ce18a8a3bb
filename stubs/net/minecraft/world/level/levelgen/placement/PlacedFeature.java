// Stand-in for Minecraft's PlacedFeature: a configured feature and where in a chunk it goes.
package net.minecraft.world.level.levelgen.placement;

import java.util.List;
import java.util.Random;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public record PlacedFeature(Holder<ConfiguredFeature<?, ?>> feature, List<PlacementModifier> placement) {
    /** place: the feature goes at each spot its modifiers make of the chunk's origin [pos], in turn */
    public boolean m_191782_(WorldGenLevel level, ChunkGenerator generator, Random random, BlockPos pos) {
        Stream<BlockPos> spots = Stream.of(pos);
        for (PlacementModifier modifier : placement) spots = spots.flatMap(p -> modifier.getPositions(level, random, p));
        return spots.map(p -> feature.m_203334_().m_65385_(level, generator, random, p)).reduce(false, Boolean::logicalOr);
    }
}
