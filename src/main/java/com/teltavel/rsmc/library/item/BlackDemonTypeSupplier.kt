/*
 * Defers reading a registry entry, and casting it to the demon entity type, until the function is
 * invoked.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.entity.mob.misc.EntityDemon
import net.minecraft.world.entity.EntityType
import net.minecraftforge.registries.RegistryObject

class BlackDemonTypeSupplier(private val entityType: RegistryObject<*>) :
    () -> EntityType<EntityDemon> {
    override fun invoke(): EntityType<EntityDemon> {
        // Under erasure this cast checks only the EntityType class here, not its EntityDemon
        // argument.
        return entityType.get() as EntityType<EntityDemon>
    }
}
