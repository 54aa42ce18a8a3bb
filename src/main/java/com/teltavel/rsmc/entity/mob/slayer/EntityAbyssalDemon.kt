/*
 * Has no behaviour of its own; it inherits RSMCMonster's goals, and its companion passes attribute
 * creation to RSMCMonster.
 */
package com.teltavel.rsmc.entity.mob.slayer

import com.teltavel.rsmc.entity.mob.AttributeCreator
import com.teltavel.rsmc.entity.mob.RSMCMonster
import net.minecraft.world.entity.EntityType
import net.minecraft.world.level.Level

/** A demon of the abyss. */
class EntityAbyssalDemon(type: EntityType<EntityAbyssalDemon>, world: Level) : RSMCMonster(type, world) {
    companion object : AttributeCreator by RSMCMonster
}
