// Stand-in for Minecraft's BonemealableBlock: a block that bone meal makes grow.
package net.minecraft.world.level.block;

import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Has no isBonemealSuccess check, unlike Minecraft's.
 */
public interface BonemealableBlock {
    boolean isValidBonemealTarget(BlockGetter level, BlockPos pos, BlockState state, boolean isClient);
    void performBonemeal(ServerLevel level, Random random, BlockPos pos, BlockState state);
}
