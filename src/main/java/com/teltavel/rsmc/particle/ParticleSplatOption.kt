/*
 * Carries a heal amount as particle options and registers the particle type those options report
 * under the rsmc namespace. SPLAT is filled through the deferred register, so register must be
 * attached to the mod bus before any option asks for its type.
 */
package com.teltavel.rsmc.particle

import net.minecraft.core.particles.ParticleOptions
import net.minecraft.core.particles.ParticleType
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegistryObject

/** A heal splat. */
class ParticleSplatOption(val healing: Int) : ParticleOptions {
    /**
     * Returns the type held by SPLAT, which only resolves once the deferred register has filled
     * it.
     */
    override fun m_6012_(): ParticleType<*> = SPLAT.get()

    companion object {
        private val TYPES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "rsmc")

        /** Call once during mod construction, as for the other registers. */
        fun register(bus: IEventBus) = TYPES.register(bus)

        val SPLAT: RegistryObject<ParticleType<ParticleSplatOption>> = TYPES.register("splat") {
            object : ParticleType<ParticleSplatOption>(true) {}
        }
    }
}
