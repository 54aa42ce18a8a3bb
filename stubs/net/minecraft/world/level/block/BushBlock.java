// Stand-in for Minecraft's BushBlock: a small plant that Forge's IPlantable places on soil.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.IPlantable;

public class BushBlock extends Block implements IPlantable {
    public BushBlock(BlockBehaviour.Properties properties) { super(properties); }
    /**
     * Any block below counts as soil here; Minecraft's accepts only dirt-like blocks and farmland.
     */
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) { return true; }
}
