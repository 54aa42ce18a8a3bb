package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.entity.mob.slayer.EntityAbyssalLeech

import net.minecraft.world.entity.EntityType
import net.minecraftforge.registries.RegistryObject

/**
 * Resolves the registered entity type lazily; the unchecked cast assumes the registry object holds this
 * entity's type.
 */
class AbyssalLeechTypeSupplier(private val entityType: RegistryObject<*>) : () -> EntityType<EntityAbyssalLeech> {
    override fun invoke(): EntityType<EntityAbyssalLeech> {
        // Reads the registry object on every call, so invoking this before registration completes
        // throws.
        return entityType.get() as EntityType<EntityAbyssalLeech>
    }
}
