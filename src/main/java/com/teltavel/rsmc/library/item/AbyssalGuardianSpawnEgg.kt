package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.entity.mob.slayer.EntityAbyssalGuardian

import net.minecraft.world.entity.EntityType
import net.minecraftforge.registries.RegistryObject

/**
 * Resolves the registered entity type lazily; the unchecked cast assumes the receiver holds this
 * entity's type.
 */
class AbyssalGuardianSpawnEgg(private val receiver: RegistryObject<*>) : () -> EntityType<EntityAbyssalGuardian> {
    override fun invoke(): EntityType<EntityAbyssalGuardian> {
        return receiver.get() as EntityType<EntityAbyssalGuardian>
    }
}
