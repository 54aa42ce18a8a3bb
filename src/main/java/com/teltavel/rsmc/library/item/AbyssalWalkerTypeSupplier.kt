package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.entity.mob.slayer.EntityAbyssalWalker

import net.minecraft.world.entity.EntityType
import net.minecraftforge.registries.RegistryObject

/**
 * Resolves the registered entity type lazily; the unchecked cast assumes the registry object holds this
 * entity's type.
 */
class AbyssalWalkerTypeSupplier(private val entityType: RegistryObject<*>) : () -> EntityType<EntityAbyssalWalker> {
    override fun invoke(): EntityType<EntityAbyssalWalker> {
        // Unchecked cast; a registry object of another type is caught only when the result is
        // used.
        return entityType.get() as EntityType<EntityAbyssalWalker>
    }
}
