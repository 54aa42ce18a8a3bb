// Stand-in for Minecraft's CropBlock: a crop growing through ages 0 to 7, by random ticks or bone meal.
package net.minecraft.world.level.block;

import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraftforge.common.PlantType;

public class CropBlock extends BushBlock implements BonemealableBlock {
    public static final IntegerProperty f_52244_ = IntegerProperty.m_61631_("age", 0, 7);
    public static final IntegerProperty AGE = f_52244_;

    public CropBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(getAgeProperty(), 0));
    }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_52244_); }
    public IntegerProperty getAgeProperty() { return f_52244_; }
    public int getMaxAge() { return 7; }
    public int getAge(BlockState state) { return state.m_61143_(getAgeProperty()); }
    public BlockState getStateForAge(int age) { return m_49966_().m_61124_(getAgeProperty(), age); }
    public boolean isMaxAge(BlockState state) { return getAge(state) >= getMaxAge(); }
    @Override public boolean m_6724_(BlockState state) { return !isMaxAge(state); }
    @Override public void m_7455_(BlockState state, ServerLevel level, BlockPos pos, Random random) {
        // Grows on a fixed 1-in-5 roll per random tick with no light check here, unlike Minecraft,
        // which needs light 9 or more and rolls against a growth speed from the farmland around
        // it.
        if (!isMaxAge(state) && random.nextInt(5) == 0) level.m_7731_(pos, getStateForAge(getAge(state) + 1), 2);
    }
    @Override public net.minecraftforge.common.PlantType getPlantType(BlockGetter level, BlockPos pos) { return PlantType.CROP; }

    @Override public boolean isValidBonemealTarget(BlockGetter level, BlockPos pos, BlockState state, boolean isClient) { return !isMaxAge(state); }
    @Override public void performBonemeal(ServerLevel level, Random random, BlockPos pos, BlockState state) {
        level.m_7731_(pos, getStateForAge(Math.min(getMaxAge(), getAge(state) + 2 + random.nextInt(4))), 2);
    }
}
