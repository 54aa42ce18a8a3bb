// Stand-in for Minecraft's FlatLayerInfo: one layer of a flat world, a block repeated some blocks high.
package net.minecraft.world.level.levelgen.flat;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class FlatLayerInfo {
    private final BlockState blockState;
    private final int height;

    public FlatLayerInfo(int height, Block block) { this.height = height; this.blockState = block.m_49966_(); }

    /** getHeight */
    public int m_70337_() { return height; }
    /** getBlockState */
    public BlockState m_70344_() { return blockState; }
    @Override public String toString() { return (height != 1 ? height + "*" : "") + blockState.m_60734_().getRegistryName(); }
}
