// Stand-in for Minecraft's StairBlock: stairs modelled on another block's state.
package net.minecraft.world.level.block;

import java.util.function.Supplier;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.StairsShape;

/**
 * Overrides no placement or shape hook and never reads the model state; Minecraft's stairs shape
 * from neighbours and forward hooks to the model block.
 */
public class StairBlock extends Block implements SimpleWaterloggedBlock {
    private final Supplier<BlockState> modelState;

    /** Forge's form: the model state is read when first needed. */
    public StairBlock(Supplier<BlockState> modelState, BlockBehaviour.Properties properties) {
        super(properties);
        this.modelState = modelState;
        m_49959_(m_49966_().m_61124_(BlockStateProperties.f_61374_, Direction.NORTH).m_61124_(BlockStateProperties.f_61402_, Half.BOTTOM)
                .m_61124_(BlockStateProperties.f_61398_, StairsShape.STRAIGHT).m_61124_(BlockStateProperties.f_61362_, false));
    }


    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(BlockStateProperties.f_61374_, BlockStateProperties.f_61402_, BlockStateProperties.f_61398_, BlockStateProperties.f_61362_);
    }
}
