/*
 * Only a type; the goals come from RSMCMonster, and the companion delegates to RSMCMonster for the
 * same base attributes.
 */
package com.teltavel.rsmc.entity.mob.slayer

import com.teltavel.rsmc.entity.mob.AttributeCreator
import com.teltavel.rsmc.entity.mob.RSMCMonster
import net.minecraft.world.entity.EntityType
import net.minecraft.world.level.Level

/** A guardian of the abyss. */
class EntityAbyssalGuardian(type: EntityType<EntityAbyssalGuardian>, world: Level) : RSMCMonster(type, world) {
    companion object : AttributeCreator by RSMCMonster
}
