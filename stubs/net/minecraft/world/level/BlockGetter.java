// Stand-in for Minecraft's BlockGetter: reads block states, block entities and fluids by position.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public interface BlockGetter {
    /** getBlockState */
    BlockState m_8055_(BlockPos pos);
    default BlockState getBlockState(BlockPos pos) { return m_8055_(pos); }
    /** getBlockEntity */
    BlockEntity m_7702_(BlockPos pos);
    default BlockEntity getBlockEntity(BlockPos pos) { return m_7702_(pos); }
    /** getFluidState */
    default FluidState m_6425_(BlockPos pos) { return m_8055_(pos).m_60819_(); }
    default FluidState getFluidState(BlockPos pos) { return m_6425_(pos); }
    /** getMinBuildHeight */
    default int m_141937_() { return -64; }
    /** getMaxBuildHeight */
    default int m_151558_() { return 320; }
}
