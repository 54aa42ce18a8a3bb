// Stand-in for Minecraft's HeightmapPlacement: moves a spot up or down to the top of its column by a heightmap.
package net.minecraft.world.level.levelgen.placement;

import java.util.Random;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.Heightmap;

public class HeightmapPlacement extends PlacementModifier {
    private final Heightmap.Types heightmap;

    private HeightmapPlacement(Heightmap.Types heightmap) { this.heightmap = heightmap; }

    /** onHeightmap */
    public static HeightmapPlacement m_191701_(Heightmap.Types heightmap) { return new HeightmapPlacement(heightmap); }

    @Override public Stream<BlockPos> getPositions(WorldGenLevel level, Random random, BlockPos pos) {
        return Stream.of(level.m_5452_(heightmap, pos));
    }
}
