// Stand-in for Minecraft's BushBlock: a small plant that Forge's IPlantable places on soil.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.IPlantable;

public class BushBlock extends Block implements IPlantable {
    public BushBlock(BlockBehaviour.Properties properties) { super(properties); }
    /** mayPlaceOn: whether the plant may stand on the block at pos (below it). */
    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) { return m_6266_(state, level, pos); }
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) { return true; }
    @Override public BlockState getPlant(BlockGetter level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        return state.m_60713_(this) ? state : m_49966_();
    }
}
