// Stand-in for Minecraft's InSquarePlacement: moves a spot to a random column of its chunk.
package net.minecraft.world.level.levelgen.placement;

import java.util.Random;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;

public class InSquarePlacement extends PlacementModifier {
    private static final InSquarePlacement INSTANCE = new InSquarePlacement();

    /** spread */
    public static InSquarePlacement m_191715_() { return INSTANCE; }

    @Override public Stream<BlockPos> getPositions(WorldGenLevel level, Random random, BlockPos pos) {
        return Stream.of(pos.m_142082_(random.nextInt(16), 0, random.nextInt(16)));
    }
}
