/*
 * Tints a crop patch from the farming tile entity at its position; every layer gets the same
 * colour, and the item form always stays white.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.block.tileentity.TileEntityFarming
import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import net.minecraft.core.BlockPos
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.BlockAndTintGetter
import net.minecraft.world.level.block.state.BlockState

/** A crop patch keeps its own colours, shown dead or diseased when its plant is. */
object CropColor : BlockColorDelegate {
    override fun getColor(state: BlockState, world: BlockAndTintGetter?, pos: BlockPos?, layer: Int): Int {
        // No world, no position or a block entity of another kind all give white.
        val tile = pos?.let { world?.getBlockEntity(it) } as? TileEntityFarming ?: return 0xFFFFFF
        // Dead is checked first, so a plant that is both dead and diseased shows the dead colour.
        if (tile.isDead) return Colors.Plant.dead
        if (tile.isDiseased) return Colors.Plant.diseased
        return 0xFFFFFF
    }

    override fun getColor(stack: ItemStack, layer: Int) = 0xFFFFFF
}
