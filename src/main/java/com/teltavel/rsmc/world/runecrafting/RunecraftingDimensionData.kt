/*
 * Groups everything one rune dimension needs under a single rune name. It builds the
 * dimension-type and level keys, a teleporter around the altar generator, and the biome. generate
 * runs the altar generator once per level and records that in the level's "genData" saved data.
 * setEffects installs the client sky effects under the dimension type's location.
 */
package com.teltavel.rsmc.world.runecrafting

import com.teltavel.rsmc.library.biome.BiomeLibrary
import com.teltavel.rsmc.world.MapGenData
import com.teltavel.rsmc.world.runecrafting.generate.AltarGenerator
import com.teltavel.rsmc.world.teleporter.RuneDimensionTeleporter
import it.unimi.dsi.fastutil.objects.Object2ObjectMap
import net.minecraft.client.renderer.DimensionSpecialEffects
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.biome.Biome
import net.minecraftforge.common.util.ITeleporter

class RunecraftingDimensionData(val runeName: String, private val generator: AltarGenerator, private val hasStars: Boolean = true, getBiome:()-> Biome) {
    /**
     * Both keys use the path runecrafting/<runeName>, differing only in their registry.
     */
    val dimensionType = ResourceKey.m_135785_(Registry.f_122818_, ResourceLocation("rsmc", "runecrafting/$runeName"))

    val levelKey = ResourceKey.m_135785_(Registry.f_122819_, ResourceLocation("rsmc", "runecrafting/$runeName"))

    val teleporter: ITeleporter = RuneDimensionTeleporter(generator)


    /**
     * Building an instance registers the biome as a side effect.
     */
    val biome = BiomeLibrary.register(runeName, getBiome)

    fun generate(level: ServerLevel){
        val genData = level.m_8895_().m_164861_(
            MapGenData::load,
            { MapGenData() },
            "genData"
        )
        // The flag takes the generator's result, so a run that returns false leaves it unset and
        // the next call tries again.
        if(!genData.hasGenerated)
            genData.hasGenerated = generator.generate(level)
    }

    fun setEffects(effects : Object2ObjectMap<ResourceLocation, DimensionSpecialEffects>){
        // Each call makes new effects and replaces any earlier entry for this dimension's
        // location.
        effects[dimensionType.m_135782_()] = RunecraftingDimensionEffects(hasStars)
    }
}
