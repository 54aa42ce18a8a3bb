package com.teltavel.rsmc.library.item.colors.delegated

import net.minecraft.core.BlockPos
import net.minecraft.world.level.BlockAndTintGetter
import net.minecraft.world.level.block.state.BlockState

/** Gives a block's tint colour for each layer; as an item colour it tints the block's item. */
interface BlockColorDelegate : ItemColorDelegate {
    /**
     * world and pos may be null, so implementations need a colour that does not depend on them.
     */
    fun getColor(state: BlockState, world: BlockAndTintGetter?, pos: BlockPos?, layer: Int): Int
}
