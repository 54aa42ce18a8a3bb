/*
 * Defines no behaviour of its own; its goals are RSMCMonster's, and its companion delegates
 * attributes to RSMCMonster's shared base values.
 */
package com.teltavel.rsmc.entity.mob.slayer

import com.teltavel.rsmc.entity.mob.AttributeCreator
import com.teltavel.rsmc.entity.mob.RSMCMonster
import net.minecraft.world.entity.EntityType
import net.minecraft.world.level.Level

/** A floating spectre that Slayer assigns. */
class EntityAberrantSpectre(type: EntityType<EntityAberrantSpectre>, world: Level) : RSMCMonster(type, world) {
    companion object : AttributeCreator by RSMCMonster
}
