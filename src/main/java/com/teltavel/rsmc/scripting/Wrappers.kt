package com.teltavel.rsmc.scripting

import com.teltavel.rsmc.scripts.SimplePos
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.phys.Vec3

/** An item stack as scripts see it. */
class ItemWrapper(val stack: ItemStack) {
    /**
     * The registry name as text.
     */
    val id get() = stack.item.registryName.toString()
    val count get() = stack.count
}

/** A level as scripts see it. */
class WorldWrapper(val world: Level) {
    val dimension get() = world.dimension().location().toString()
    /**
     * Game time in ticks.
     */
    val time get() = world.gameTime
    val isClientSide get() = world.isClientSide
}

/** An entity as scripts see it; living entities also show their health. */
open class EntityWrapper(val entity: Entity) {
    val uuid get() = entity.uuid.toString()
    val type get() = entity.type.registryName.toString()
    val position get() = SimplePos(entity.position())
    /**
     * Teleports within the entity's current level.
     */
    fun setLocation(x: Double, y: Double, z: Double) = entity.setLocation(Vec3(x, y, z))
}

class LivingEntityWrapper(val living: LivingEntity) : EntityWrapper(living) {
    val health get() = living.health
    val maxHealth get() = living.maxHealth
}

/**
 * Living entities get the wrapper that also shows health.
 */
fun getWrapped(entity: Entity): EntityWrapper = if (entity is LivingEntity) LivingEntityWrapper(entity) else EntityWrapper(entity)

/** Moves the entity to the position in its level. */
fun Entity.setLocation(pos: Vec3) = teleportTo(pos.x, pos.y, pos.z)
