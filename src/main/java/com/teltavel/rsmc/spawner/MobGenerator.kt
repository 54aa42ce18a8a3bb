package com.teltavel.rsmc.spawner

import com.teltavel.rsmc.plugins.getEntityType
import com.teltavel.rsmc.plugins.json.mob.BoundaryValidatorDef
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level

/** Makes a new mob of type on the server, when the validator, if any, allows it. */
class MobGenerator(private val type: EntityType<out LivingEntity>, private val validator: SpawnValidator?) : EntityGenerator {
    override fun generate(level: Level): Entity? {
        val world = level as? ServerLevel ?: return null
        if (validator?.shouldSpawn(type, world) == false) return null
        return type.m_20615_(level)
    }

    override fun toDef() = Def(type.registryName.toString(), validator?.toDef() as? BoundaryValidatorDef)

    /** A mob generator from JSON. */
    class Def(val type: String, val validator: BoundaryValidatorDef?) {
        /** Null when the type is not a known living entity type. */
        @Suppress("UNCHECKED_CAST")
        fun get(): MobGenerator? = (getEntityType(type) as? EntityType<out LivingEntity>)?.let { MobGenerator(it, validator?.get()) }
    }
}
