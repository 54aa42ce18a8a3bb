package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.entity.mob.slayer.EntityAberrantSpectre

import net.minecraft.world.entity.EntityType
import net.minecraftforge.registries.RegistryObject

/**
 * Resolves the registered entity type lazily; the unchecked cast assumes the registry object holds this
 * entity's type.
 */
class AberrantSpectreTypeSupplier(private val entityType: RegistryObject<*>) : () -> EntityType<EntityAberrantSpectre> {
    /**
     * The lookup happens on each call, so the supplier can be held early; only invoking it must
     * wait.
     */
    override fun invoke(): EntityType<EntityAberrantSpectre> {
        // Calling before registration completes makes get() throw.
        return entityType.get() as EntityType<EntityAberrantSpectre>
    }
}
