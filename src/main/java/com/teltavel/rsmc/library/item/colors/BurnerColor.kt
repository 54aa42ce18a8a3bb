package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import net.minecraft.core.BlockPos
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.BlockAndTintGetter
import net.minecraft.world.level.block.state.BlockState

/** A burner's metal frame (layer 0) takes the metal colour; the rest stays untinted. */
class BurnerColor(private val color: Int) : BlockColorDelegate {
    /**
     * Block and item forms give the same result, so a burner looks alike placed and held. Layers
     * above 0 stay white.
     */
    override fun getColor(state: BlockState, world: BlockAndTintGetter?, pos: BlockPos?, layer: Int) = if (layer == 0) color else 0xFFFFFF
    override fun getColor(stack: ItemStack, layer: Int) = if (layer == 0) color else 0xFFFFFF
}
