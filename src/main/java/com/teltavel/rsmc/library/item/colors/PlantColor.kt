/*
 * Tints farming blocks and their items from a per-layer color list. For blocks, the list can be
 * overridden by the plant's dead or diseased state, which is read from the tile entity at the
 * given position.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.block.tileentity.TileEntityFarming
import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import net.minecraft.core.BlockPos
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.BlockAndTintGetter
import net.minecraft.world.level.block.state.BlockState

class PlantColor(private vararg val colors: Int) : BlockColorDelegate {
    override fun getColor(state: BlockState, world: BlockAndTintGetter?, pos: BlockPos?, layer: Int): Int {
        if (world == null || pos == null) return 0xFFFFFF
        val tile = world.getBlockEntity(pos) as? TileEntityFarming ?: return 0xFFFFFF
        // Dead is checked before diseased, so a plant that is both shows the dead color.
        if (tile.isDead) return Colors.Plant.dead
        if (tile.isDiseased) return Colors.Plant.diseased

        return colors.getOrNull(layer) ?: 0xFFFFFF
    }

    /**
     * Items have no tile entity, so only the list applies; with colors (a, b), layer 2 gives
     * 0xFFFFFF.
     */
    override fun getColor(stack: ItemStack, layer: Int): Int {
        return colors.getOrNull(layer) ?: 0xFFFFFF
    }
}
