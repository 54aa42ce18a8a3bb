/*
 * Changes nothing from RSMCMonster; the goals are inherited, and the companion uses RSMCMonster's
 * attribute values by delegation.
 */
package com.teltavel.rsmc.entity.mob.slayer

import com.teltavel.rsmc.entity.mob.AttributeCreator
import com.teltavel.rsmc.entity.mob.RSMCMonster
import net.minecraft.world.entity.EntityType
import net.minecraft.world.level.Level

/** A leech of the abyss. */
class EntityAbyssalLeech(type: EntityType<EntityAbyssalLeech>, world: Level) : RSMCMonster(type, world) {
    companion object : AttributeCreator by RSMCMonster
}
