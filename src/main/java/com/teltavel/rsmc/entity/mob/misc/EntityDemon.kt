/*
 * Adds nothing of its own; it takes its goals from RSMCMonster, and its companion hands attribute
 * creation to RSMCMonster's values.
 */
package com.teltavel.rsmc.entity.mob.misc

import com.teltavel.rsmc.entity.mob.AttributeCreator
import com.teltavel.rsmc.entity.mob.RSMCMonster
import net.minecraft.world.entity.EntityType
import net.minecraft.world.level.Level

/** A demon (such as the black demon). */
class EntityDemon(type: EntityType<EntityDemon>, world: Level) : RSMCMonster(type, world) {
    companion object : AttributeCreator by RSMCMonster
}
