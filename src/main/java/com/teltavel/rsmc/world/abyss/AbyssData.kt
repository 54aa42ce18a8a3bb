/*
 * Gives the abyss dimension a level key and registers its client effects, both built from the one
 * location rsmc:abyss.
 */
package com.teltavel.rsmc.world.abyss

import com.teltavel.rsmc.world.runecrafting.RunecraftingDimensionEffects
import it.unimi.dsi.fastutil.objects.Object2ObjectMap
import net.minecraft.client.renderer.DimensionSpecialEffects
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation

/** The abyss. */
object AbyssData {
    /**
     * Shared by levelKey and registerEffects, so the level and its effects entry always sit under
     * the same name.
     */
    private val location = ResourceLocation("rsmc", "abyss")

    val levelKey = ResourceKey.m_135785_(Registry.f_122819_, location)

    fun registerEffects(effects: Object2ObjectMap<ResourceLocation, DimensionSpecialEffects>) {
        // A plain map set, so any entry already under this location is replaced.
        effects[location] = RunecraftingDimensionEffects(false)
    }
}
