package com.teltavel.rsmc.event

import net.minecraft.core.BlockPos
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.BlockState
import net.minecraftforge.event.world.BlockEvent

//basically a CleanDropsEvent, but for the drops from a block being broken
class AutoInjectHarvest(world: Level, pos: BlockPos, state: BlockState, val drops: List<ItemStack>, val player: Player) : BlockEvent(world, pos, state) {
}
