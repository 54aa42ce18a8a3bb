/*
 * Gives blocks and their items the same fixed color per layer, ignoring state, world and position;
 * a layer past the array's end, such as layer 3 of a three-entry array, gets 0xFFFFFF.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import net.minecraft.core.BlockPos
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.BlockAndTintGetter
import net.minecraft.world.level.block.state.BlockState

class SimpleBlockColor(private val colors: IntArray) : BlockColorDelegate {
    override fun getColor(state: BlockState, world: BlockAndTintGetter?, pos: BlockPos?, layer: Int): Int {
        return colors.getOrNull(layer) ?: 0xFFFFFF
    }

    override fun getColor(stack: ItemStack, layer: Int): Int {
        return colors.getOrNull(layer) ?: 0xFFFFFF
    }
}
