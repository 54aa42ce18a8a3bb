/*
 * Wight using the ItemLibrary.Barrows.torag kit, given a PriorityAttackGoal (arguments 1.0, 16.0)
 * in the priority-2 slot EntityWight leaves free.
 */
package com.teltavel.rsmc.entity.mob.barrows

import com.teltavel.rsmc.entity.ai.PriorityAttackGoal
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.entity.EntityType
import net.minecraft.world.level.Level

class EntityTorag(type: EntityType<EntityTorag>, world: Level) : EntityWight(type, world, ItemLibrary.Barrows.torag) {
    override fun registerAttackGoal() {
        goalSelector.addGoal(2, PriorityAttackGoal(this, 1.0, 16.0))
    }
}
