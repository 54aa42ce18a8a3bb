// Stand-in for Minecraft's BlockEntityTicker: run by the level's tick for a block entity. The level calls
// m_155252_, which runs tick; a ticker overrides either.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockEntityTicker<T extends BlockEntity> {
    default void m_155252_(Level level, BlockPos pos, BlockState state, T blockEntity) { tick(level, pos, state, blockEntity); }
    /**
     * Does nothing by default; in Minecraft, tick is the one abstract method.
     */
    default void tick(Level level, BlockPos pos, BlockState state, T blockEntity) {}
}
