package com.teltavel.rsmc.item

import com.teltavel.rsmc.entity.projectile.EntityProjectile
import com.teltavel.rsmc.library.entity.EntityLibrary
import net.minecraft.world.entity.EntityType

/**
 * The kind of ammo a launcher fires; an ammo item fits a launcher of the same type.
 */
enum class ProjectileType(private val entity: () -> EntityType<EntityProjectile>) {
    ARROW({ EntityLibrary.arrow }),
    BOLT({ EntityLibrary.bolt }),
    /**
     * Racks fire the same bolt entity as single bolts.
     */
    BOLT_RACK({ EntityLibrary.bolt });

    /**
     * Resolved on each read, so the entity types need not exist when this enum loads.
     */
    val entityType: EntityType<EntityProjectile> get() = entity()
}
