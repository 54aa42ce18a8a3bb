/*
 * Hands listeners the weighted drop list, together with its entity and context, to edit in place;
 * the event cannot be cancelled.
 */
package com.teltavel.rsmc.event

import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.util.WeightedObject
import net.minecraft.world.entity.LivingEntity

class GroomDropsEvent(entity: LivingEntity, val context: DropTableContext, val drops: MutableList<WeightedObject<Drop>>) : RSMCEntityEvent(entity) {
    override fun isCancelable() = false
}
