// Stand-in for Minecraft's PlacementModifier: one step of how a placed feature chooses its spots from the
// chunk's origin.
package net.minecraft.world.level.levelgen.placement;

import java.util.Random;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;

public abstract class PlacementModifier {
    /** The spots this step makes of one spot. */
    public abstract Stream<BlockPos> getPositions(WorldGenLevel level, Random random, BlockPos pos);
}
