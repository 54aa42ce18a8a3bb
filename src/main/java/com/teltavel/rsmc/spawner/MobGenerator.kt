package com.teltavel.rsmc.spawner

import com.teltavel.rsmc.plugins.getEntityType
import com.teltavel.rsmc.plugins.json.mob.BoundaryValidatorDef
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.Mob
import net.minecraft.world.entity.MobSpawnType
import net.minecraft.world.level.Level

/** Makes a new mob of type on the server, when the validator, if any, allows it. */
class MobGenerator(private val type: EntityType<out LivingEntity>, private val validator: SpawnValidator?) : EntityGenerator {
    override fun generate(level: Level): Entity? {
        // Client levels never spawn anything.
        val world = level as? ServerLevel ?: return null
        // Only an explicit false blocks the spawn. A generator without a validator always tries.
        if (validator?.shouldSpawn(type, world) == false) return null
        // A spawner's mob finishes its spawn (equipment and the like) as the game's spawners do.
        return type.m_20615_(level)?.also { (it as? Mob)?.m_6518_(world, world.m_6436_(it.m_142538_()), MobSpawnType.SPAWNER, null, null) }
    }

    /**
     * A validator whose def is not a BoundaryValidatorDef is left out of the def.
     */
    override fun toDef() = Def(type.registryName.toString(), validator?.toDef() as? BoundaryValidatorDef)

    /** A mob generator from JSON. */
    class Def(val type: String, val validator: BoundaryValidatorDef?) {
        /** Null when the type is not a known living entity type. */
        @Suppress("UNCHECKED_CAST")
        fun get(): MobGenerator? = (getEntityType(type) as? EntityType<out LivingEntity>)?.let { MobGenerator(it, validator?.get()) }
    }
}
