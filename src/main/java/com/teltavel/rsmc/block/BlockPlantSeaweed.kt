/*
 * A crop that reports the Fluids.f_76193_ fluid state for every block state and replaces
 * BlockCrop's m_6266_ test with a check on the material of the block at pos.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.droptable.DropPicker
import net.minecraft.core.BlockPos
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.material.FluidState
import net.minecraft.world.level.material.Fluids

/** A plant that grows under water, on any solid floor. */
class BlockPlantSeaweed(properties: BlockBehaviour.Properties, drops: List<DropPicker>) : BlockCrop(properties, drops) {
    override fun m_5888_(state: BlockState): FluidState = Fluids.f_76193_.m_76145_()

    /**
     * Accepts the block at pos whenever its material's m_76333_() is true, whichever block it is.
     */
    override fun m_6266_(state: BlockState, level: BlockGetter, pos: BlockPos): Boolean = level.m_8055_(pos).m_60767_().m_76333_()
}
