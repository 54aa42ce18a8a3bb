package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.entity.mob.slayer.EntityAbyssalLeech

import net.minecraft.world.entity.EntityType
import net.minecraftforge.registries.RegistryObject

/**
 * Resolves the registered entity type lazily; the unchecked cast assumes the receiver holds this
 * entity's type.
 */
class AbyssalLeechSpawnEgg(private val receiver: RegistryObject<*>) : () -> EntityType<EntityAbyssalLeech> {
    override fun invoke(): EntityType<EntityAbyssalLeech> {
        return receiver.get() as EntityType<EntityAbyssalLeech>
    }
}
