/*
 * A farming-patch block backed by TileEntityFarming, with no ticker passed, that can report a
 * fixed fluid state.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.TileEntityFarming
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.material.FluidState

/** A farming patch. */
class BlockFarming(properties: BlockBehaviour.Properties, private val fluid: FluidState?) :
    BlockUtility<TileEntityFarming>(properties, null, { p, s -> TileEntityFarming(p, s) }) {
    // A null fluid falls back to the base class's answer for the given state.
    override fun m_5888_(state: BlockState): FluidState = fluid ?: super.m_5888_(state)
}
