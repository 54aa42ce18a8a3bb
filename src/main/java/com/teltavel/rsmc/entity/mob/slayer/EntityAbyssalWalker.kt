/*
 * Brings no code of its own; it inherits RSMCMonster's goals, and its companion gets its
 * attributes from RSMCMonster.
 */
package com.teltavel.rsmc.entity.mob.slayer

import com.teltavel.rsmc.entity.mob.AttributeCreator
import com.teltavel.rsmc.entity.mob.RSMCMonster
import net.minecraft.world.entity.EntityType
import net.minecraft.world.level.Level

/** A walker of the abyss. */
class EntityAbyssalWalker(type: EntityType<EntityAbyssalWalker>, world: Level) : RSMCMonster(type, world) {
    companion object : AttributeCreator by RSMCMonster
}
