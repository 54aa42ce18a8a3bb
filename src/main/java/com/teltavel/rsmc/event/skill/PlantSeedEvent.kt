/*
 * Describes an entity planting a seed at a position in a LevelAccessor. It is cancelable, and seed
 * is a var that listeners may replace.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent

import net.minecraft.core.BlockPos
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.LevelAccessor

class PlantSeedEvent(
    entity: LivingEntity,
    val world: LevelAccessor,
    val pos: BlockPos,
    var seed: ItemStack,
) : RSMCEntityEvent(entity) {
    override fun isCancelable() = true
}
