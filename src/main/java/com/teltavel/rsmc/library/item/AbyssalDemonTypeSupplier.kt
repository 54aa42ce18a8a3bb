package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.entity.mob.slayer.EntityAbyssalDemon

import net.minecraft.world.entity.EntityType
import net.minecraftforge.registries.RegistryObject

/**
 * Resolves the registered entity type lazily; the unchecked cast assumes the registry object holds this
 * entity's type.
 */
class AbyssalDemonTypeSupplier(private val entityType: RegistryObject<*>) : () -> EntityType<EntityAbyssalDemon> {
    override fun invoke(): EntityType<EntityAbyssalDemon> {
        // The cast is unchecked at runtime, so a wrong registry object shows up only where the
        // type is used.
        return entityType.get() as EntityType<EntityAbyssalDemon>
    }
}
