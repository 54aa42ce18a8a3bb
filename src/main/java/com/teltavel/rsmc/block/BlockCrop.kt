/*
 * A bush-type plant block that, in m_6240_, rolls its DropPicker list for the player and hands the
 * result to giveHarvest.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.droptable.DropPicker
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.BushBlock
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState

/** A wild plant. */
open class BlockCrop(properties: BlockBehaviour.Properties, private val drops: List<DropPicker>) : BushBlock(properties) {
    /**
     * super is not called, so none of the base class's handling for this hook runs; when
     * level.f_46443_ is true nothing happens at all.
     */
    override fun m_6240_(level: Level, player: Player, pos: BlockPos, state: BlockState, blockEntity: BlockEntity?, stack: ItemStack) {
        if (!level.f_46443_) giveHarvest(level, pos, state, player, rollBlockDrops(player, drops))
    }
}
