/*
 * Describes an entity making fire at a level position. It is cancelable, and its cooldown var
 * satisfies EventWithCooldown so listeners can change it.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.EventWithCooldown
import com.teltavel.rsmc.event.RSMCEntityEvent

import net.minecraft.core.BlockPos
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level

class MakeFireEvent(
    entity: LivingEntity,
    val world: Level,
    val pos: BlockPos,
    override var cooldown: Long,
) : RSMCEntityEvent(entity), EventWithCooldown {
    override fun isCancelable() = true
}
