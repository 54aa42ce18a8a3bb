/*
 * Holds the mod's deferred feature register under the "rsmc" namespace. Features declared in this
 * object join that register while the object initializes. register(bus) attaches the register to
 * the mod event bus, and Forge builds the features during the registry events.
 */
package com.teltavel.rsmc.library.feature

import com.teltavel.rsmc.library.Library
import com.teltavel.rsmc.world.gen.feature.RuneEssencePortalFeature
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegistryObject

/** The mod's world-generation features (trees, bushes, herbs, altar ruins). */
object FeatureLibrary : Library<Feature<*>>() {
    private val FEATURES = DeferredRegister.create(ForgeRegistries.FEATURES, "rsmc")

    fun register(bus: IEventBus) = FEATURES.register(bus)

    fun <T : Feature<NoneFeatureConfiguration>> register(name: String, supplier: () -> T): RegistryObject<T> =
        FEATURES.register(name) { supplier() }

    /**
     * The supplier hands back the same RuneEssencePortalFeature object on every call.
     */
    val rune_essence_portal = register("rune_essence_portal") { RuneEssencePortalFeature }
}
