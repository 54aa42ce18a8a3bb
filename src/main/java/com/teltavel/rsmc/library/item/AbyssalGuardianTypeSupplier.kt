package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.entity.mob.slayer.EntityAbyssalGuardian

import net.minecraft.world.entity.EntityType
import net.minecraftforge.registries.RegistryObject

/**
 * Resolves the registered entity type lazily; the unchecked cast assumes the registry object holds this
 * entity's type.
 */
class AbyssalGuardianTypeSupplier(private val entityType: RegistryObject<*>) : () -> EntityType<EntityAbyssalGuardian> {
    override fun invoke(): EntityType<EntityAbyssalGuardian> {
        // Unchecked cast; a mismatched registry object fails later, at the point of use, not here.
        return entityType.get() as EntityType<EntityAbyssalGuardian>
    }
}
