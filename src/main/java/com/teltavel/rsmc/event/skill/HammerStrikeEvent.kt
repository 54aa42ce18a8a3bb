/*
 * Describes an entity striking a level position with a hammer stack. It is cancelable, and its
 * hits count is a var that listeners may change.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent

import net.minecraft.core.BlockPos
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

class HammerStrikeEvent(
    entity: LivingEntity,
    val hammer: ItemStack,
    var hits: Int,
    val world: Level,
    val pos: BlockPos,
) : RSMCEntityEvent(entity) {
    override fun isCancelable() = true
}
