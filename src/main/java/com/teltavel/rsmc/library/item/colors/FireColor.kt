/*
 * Tints a fire's logs by how much burn time remains, blending each RGB channel between dark grey
 * and white; other layers and the item form stay white.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.block.tileentity.TileEntityFire
import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import net.minecraft.core.BlockPos
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.BlockAndTintGetter
import net.minecraft.world.level.block.state.BlockState

/** The logs of a fire (layer 0) char from white to dark grey as it burns down; flames stay untinted. */
object FireColor : BlockColorDelegate {
    override fun getColor(state: BlockState, world: BlockAndTintGetter?, pos: BlockPos?, layer: Int): Int {
        if (layer != 0) return 0xFFFFFF
        val fire = pos?.let { world?.getBlockEntity(it) } as? TileEntityFire ?: return 0xFFFFFF
        // Keeps the division below from dividing by a zero or negative full burn time.
        if (fire.defaultBurnTime <= 0) return 0xFFFFFF
        val left = fire.remainingBurnTime.toDouble() / fire.defaultBurnTime
        // t is the fraction left, clamped to 0..1: 50 left of 100 gives 0.5, midway between dark
        // grey and white; a fresh fire is white, a spent one dark grey.
        return blend(Colors.gray.dark, 0xFFFFFF, left.coerceIn(0.0, 1.0))
    }

    override fun getColor(stack: ItemStack, layer: Int) = 0xFFFFFF

    private fun blend(from: Int, to: Int, t: Double): Int {
        // Channels are truncated toward zero, and only the low 24 bits are built.
        fun channel(shift: Int) = ((from shr shift and 0xFF) * (1 - t) + (to shr shift and 0xFF) * t).toInt() shl shift
        return channel(16) or channel(8) or channel(0)
    }
}
