/*
 * Two helpers shared by harvestable blocks: rollBlockDrops turns a list of DropPickers into item
 * stacks for one player, and giveHarvest posts an AutoInjectHarvest event with those stacks, then
 * either puts them in the player's inventory or drops them at the block. BlockLogGen and BlockOre
 * call them in that order.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.droptable.DropPicker
import com.teltavel.rsmc.droptable.DropSource
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.event.AutoInjectHarvest
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockState
import net.minecraftforge.common.MinecraftForge

/** Rolls a block's drop tables for the player who harvested it. */
internal fun rollBlockDrops(player: Player, drops: List<DropPicker>): List<ItemStack> =
    DropTables.getDrops(DropTableContext.create(player, player, player.m_21187_(), 0f, DropSource.BLOCK), drops)

/** Hands harvested drops over. */
internal fun giveHarvest(level: Level, pos: BlockPos, state: BlockState, player: Player, drops: List<ItemStack>) {
    // Posted before either branch, with the same list that is then given out.
    MinecraftForge.EVENT_BUS.post(AutoInjectHarvest(level, pos, state, drops, player))
    // The injectDrops flag in the player's rsmc data picks the route: true adds each stack through
    // PlayerInventoryManager, false spawns each at pos with Block.m_49840_.
    if (player.rsmc.injectDrops) {
        val inv = PlayerInventoryManager(player)
        drops.forEach { inv.addItem(it) }
    } else {
        drops.forEach { Block.m_49840_(level, pos, it) }
    }
}
