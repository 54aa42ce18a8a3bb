/*
 * Contract for world-triggered recipes; implementations return true only when they matched and
 * took effect.
 */
package com.teltavel.rsmc.recipe.world

import net.minecraft.core.BlockPos
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

interface WorldRecipe {

    fun apply(world: Level, pos: BlockPos, stack: ItemStack, player: Player): Boolean
}
