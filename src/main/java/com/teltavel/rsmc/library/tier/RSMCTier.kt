package com.teltavel.rsmc.library.tier

import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.Tier
import net.minecraft.world.item.crafting.Ingredient
import net.minecraftforge.common.TierSortingRegistry

/** A tool tier of the mod's materials: harvest level, durability and mining speed. */
class RSMCTier(private val level: Int, private val uses: Int, private val speed: Float) : Tier {
    /**
     * Only level, uses and speed come from the constructor, and the other members return fixed
     * values.
     */
    override fun m_6609_() = uses
    override fun m_6624_() = speed
    override fun m_6631_() = 0f
    override fun m_6604_() = level
    override fun m_6601_() = 0
    override fun m_6282_(): Ingredient = Ingredient.f_43901_

    companion object {
        /** Creates a tier and ranks it among the tiers after the ones in [after]. */
        fun createAndSort(harvestLevel: Int, uses: Int, efficiency: Float, name: ResourceLocation, after: List<Any>): Tier =
            TierSortingRegistry.registerTier(RSMCTier(harvestLevel, uses, efficiency), name, after, listOf())
    }
}
