/*
 * Describes an entity growing a plant block at a level position. It reports itself cancelable and
 * is open so subclasses can extend it.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent

import net.minecraft.core.BlockPos
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block

open class GrowPlantEvent(
    entity: LivingEntity,
    val world: Level,
    val pos: BlockPos,
    val plant: Block,
) : RSMCEntityEvent(entity) {
    override fun isCancelable() = true
}
