/*
 * Registers the mod's biomes through a deferred register under "rsmc". withoutSpawns copies an
 * existing biome's climate and colours, while blood uses fixed values. Both go through build,
 * which always yields a biome with no category, no mobs and no generation features. register(bus)
 * must be called before any entry is created.
 */
package com.teltavel.rsmc.library.biome

import com.teltavel.rsmc.library.Library
import net.minecraft.resources.ResourceKey
import net.minecraft.sounds.Music
import net.minecraft.sounds.SoundEvent
import net.minecraft.world.level.biome.Biome
import net.minecraft.world.level.biome.BiomeGenerationSettings
import net.minecraft.world.level.biome.BiomeSpecialEffects
import net.minecraft.world.level.biome.Biomes
import net.minecraft.world.level.biome.MobSpawnSettings
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegistryObject

/** The biomes of the mod's own dimensions (rune altars, player-owned houses). */
object BiomeLibrary : Library<Biome>() {
    private val BIOMES = DeferredRegister.create(ForgeRegistries.BIOMES, "rsmc")

    fun register(bus: IEventBus) = BIOMES.register(bus)

    /**
     * The supplier runs only when the deferred register creates the entry, so the registry lookups
     * inside withoutSpawns are deferred until then.
     */
    fun register(name: String, biome: () -> Biome): RegistryObject<Biome> = BIOMES.register(name) { biome() }

    val pohPlains = register("poh_plains") { withoutSpawns(Biomes.PLAINS) }

    /** A biome with the climate and colours of [base], no mobs or features, and [music] playing. */
    fun withoutSpawns(base: ResourceKey<Biome>, music: SoundEvent? = null): Biome {
        // If the key is not in the registry, this throws instead of building a biome from absent
        // values.
        val biome = ForgeRegistries.BIOMES.getValue(base.m_135782_())
            ?: throw IllegalStateException("Unknown biome ${base.m_135782_()}")
        val effects = biome.specialEffects
        return build(biome.precipitation, biome.baseTemperature, biome.downfall, effects.fogColor, effects.waterColor,
            effects.waterFogColor, effects.skyColor, music)
    }

    /** The blood altar's biome: hot, dry and red, with no music. */
    fun blood(): Biome = build(Biome.Precipitation.NONE, 2.0f, 0.0f, 0x5A0000, 0x8A0303, 0x3A0000, 0x6B0000, null)

    private fun build(
        precipitation: Biome.Precipitation, temperature: Float, downfall: Float,
        fog: Int, water: Int, waterFog: Int, sky: Int, music: SoundEvent?,
    ): Biome {
        val effects = BiomeSpecialEffects.Builder().fogColor(fog).waterColor(water).waterFogColor(waterFog).skyColor(sky)
        // Without music, no background music is set at all. With music, Music gets 12000 and 24000
        // as its delay bounds.
        if (music != null) effects.backgroundMusic(Music(music, 12000, 24000, true))
        return Biome.BiomeBuilder()
            .precipitation(precipitation)
            .biomeCategory(Biome.BiomeCategory.NONE)
            .temperature(temperature)
            .downfall(downfall)
            .specialEffects(effects.build())
            .mobSpawnSettings(MobSpawnSettings.EMPTY)
            .generationSettings(BiomeGenerationSettings.EMPTY)
            .build()
    }
}
