// Stand-in for Forge's IPlantable: a plant that asks the soil under it whether it can grow there.
package net.minecraftforge.common;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

public interface IPlantable {
    default PlantType getPlantType(BlockGetter level, BlockPos pos) { return PlantType.PLAINS; }
}
