// Stand-in for Minecraft's LiquidBlock: the block form of a fluid source.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.FluidState;

public class LiquidBlock extends Block {
    private final FlowingFluid fluid;
    public LiquidBlock(FlowingFluid fluid, BlockBehaviour.Properties properties) { super(properties); this.fluid = fluid; }
    /**
     * Always a non-falling source here; Minecraft picks by the block's level.
     */
    @Override public FluidState m_5888_(BlockState state) { return fluid.m_76068_(false); }
    @Override public RenderShape m_7514_(BlockState state) { return RenderShape.INVISIBLE; }
}
