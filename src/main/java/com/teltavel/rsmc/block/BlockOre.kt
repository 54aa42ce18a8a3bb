/*
 * An ore block that, when harvested, gives the rolled drops, then swaps itself for the empty-ore
 * block and hands that block's entity the mined state and the timer. The timer is passed on
 * untouched; its meaning lives in TileEntityEmptyOre.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.TileEntityEmptyOre
import com.teltavel.rsmc.droptable.DropPicker
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState

/** An ore rock. */
class BlockOre(
    properties: BlockBehaviour.Properties,
    private val timer: Int,
    private val drops: List<DropPicker>,
    val rockType: RockType,
) : Block(properties) {
    override fun m_6240_(level: Level, player: Player, pos: BlockPos, state: BlockState, blockEntity: BlockEntity?, stack: ItemStack) {
        if (level.f_46443_) return
        giveHarvest(level, pos, state, player, rollBlockDrops(player, drops))
        // The swap must come before the lookup below, because the entity read at pos is the one
        // belonging to block_ore_empty; if it is not a TileEntityEmptyOre, the ore state and timer
        // are silently dropped.
        level.m_7731_(pos, ItemLibrary.block_ore_empty.get().m_49966_(), Block.UPDATE_ALL)
        (level.m_7702_(pos) as? TileEntityEmptyOre)?.setOre(state, timer)
    }
}
