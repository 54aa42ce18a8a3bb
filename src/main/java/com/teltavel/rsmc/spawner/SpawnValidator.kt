package com.teltavel.rsmc.spawner

import net.minecraft.server.level.ServerLevel
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity

/** Decides whether a mob of a type may spawn now. */
interface SpawnValidator {
    fun shouldSpawn(type: EntityType<out LivingEntity>, world: ServerLevel): Boolean

    /**
     * MobGenerator keeps this only when it is a BoundaryValidatorDef.
     */
    fun toDef(): Any
}
