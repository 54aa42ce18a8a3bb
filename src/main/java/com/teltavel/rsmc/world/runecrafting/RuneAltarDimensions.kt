/*
 * Declares one runecrafting dimension per rune type, each pairing a name, an altar generator, a
 * star flag and a lazily built biome. Every declaration goes through make, which appends the new
 * data to a shared list, so iterating this object yields all sixteen entries in declaration order.
 * The biome is passed as a lambda, so this object does not build it itself.
 */
package com.teltavel.rsmc.world.runecrafting

import com.teltavel.rsmc.library.biome.BiomeLibrary
import com.teltavel.rsmc.library.sound.SoundLibrary
import com.teltavel.rsmc.world.runecrafting.generate.AltarGenerator
import com.teltavel.rsmc.world.runecrafting.generate.Altars
import net.minecraft.world.level.biome.Biome
import net.minecraft.world.level.biome.Biomes

object RuneAltarDimensions: Iterable<RunecraftingDimensionData> {

    /**
     * Must stay declared above the entries: object properties initialise top to bottom, so if this
     * list came later, make would run while it was still null and fail.
     */
    private val values = ArrayList<RunecraftingDimensionData>()
    
    /**
     * Essence is registered like the rune dimensions, so it also appears when iterating.
     */
    val essence = make("essence", Altars.essence, biome = {  BiomeLibrary.withoutSpawns(Biomes.SNOWY_PLAINS, SoundLibrary.rune_essence)})
    
    val air = make("air", Altars.air, biome = { BiomeLibrary.withoutSpawns(Biomes.PLAINS, SoundLibrary.serene) })
    val water = make("water", Altars.water, biome = { BiomeLibrary.withoutSpawns(Biomes.WARM_OCEAN, SoundLibrary.zealot)})
    val earth = make("earth", Altars.earth, biome = { BiomeLibrary.withoutSpawns(Biomes.FOREST, SoundLibrary.down_to_earth)})
    val fire = make("fire", Altars.fire, biome = { BiomeLibrary.withoutSpawns(Biomes.DESERT, SoundLibrary.quest) })

    /**
     * The positional false sets hasStars, turning stars off for this and the other entries that
     * pass it.
     */
    val mind = make("mind", Altars.mind, false, biome = { BiomeLibrary.withoutSpawns(Biomes.TAIGA, SoundLibrary.miracle_dance) })
    val chaos = make("chaos", Altars.chaos,false, biome = { BiomeLibrary.withoutSpawns(Biomes.DARK_FOREST, SoundLibrary.complication)})
    val death = make("death", Altars.death, false, biome = { BiomeLibrary.withoutSpawns(Biomes.SAVANNA, SoundLibrary.la_mort) })
    /**
     * Blood alone takes its biome from BiomeLibrary.blood() instead of withoutSpawns with a sound.
     */
    val blood = make("blood", Altars.blood, false, biome = { BiomeLibrary.blood() })

    val body = make("body", Altars.body, biome = { BiomeLibrary.withoutSpawns(Biomes.BIRCH_FOREST, SoundLibrary.heart_and_mind) })
    val cosmic = make("cosmic", Altars.cosmic, biome =  { BiomeLibrary.withoutSpawns(Biomes.FLOWER_FOREST, SoundLibrary.stratosphere) })

    val astral = make("astral", Altars.astral, biome = { BiomeLibrary.withoutSpawns(Biomes.SNOWY_TAIGA, SoundLibrary.isle_of_everywhere) })

    val nature = make("nature", Altars.nature, biome =  { BiomeLibrary.withoutSpawns(Biomes.JUNGLE, SoundLibrary.understanding) })

    val law = make("law", Altars.law, false, biome = { BiomeLibrary.withoutSpawns(Biomes.SUNFLOWER_PLAINS, SoundLibrary.righteousness) })

    val soul = make("soul", Altars.soul, false, biome = { BiomeLibrary.withoutSpawns(Biomes.WINDSWEPT_HILLS, SoundLibrary.soulful) })

    val infinity = make("infinity", Altars.infinity, false, biome = { BiomeLibrary.withoutSpawns(Biomes.SNOWY_SLOPES, SoundLibrary.darker_threads)})

    // Creates the dimension data and registers it so it is included when iterating.
    private fun make(name: String, generator: AltarGenerator, hasStars: Boolean = true, biome: () -> Biome): RunecraftingDimensionData =
        RunecraftingDimensionData(name, generator, hasStars, biome).apply { values.add(this) }

    /**
     * Hands out the list's own iterator, so callers see the entries in the order they were
     * declared above.
     */
    override fun iterator(): Iterator<RunecraftingDimensionData> {
        return values.iterator()
    }
}
