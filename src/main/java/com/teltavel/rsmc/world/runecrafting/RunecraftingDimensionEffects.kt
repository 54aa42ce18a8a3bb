/*
 * Client sky effects for rune dimensions. They tint the fog by the partial value, return false for
 * every column, share one empty cloud handler, and make a sky renderer that follows hasStars.
 */
package com.teltavel.rsmc.world.runecrafting

import net.minecraft.client.renderer.DimensionSpecialEffects
import net.minecraft.client.renderer.DimensionSpecialEffects.SkyType
import net.minecraft.world.phys.Vec3
import net.minecraftforge.client.ICloudRenderHandler
import net.minecraftforge.client.ISkyRenderHandler

class RunecraftingDimensionEffects(private val hasStars: Boolean) :
    DimensionSpecialEffects(Float.NaN, false, SkyType.NONE, false, false) {

    override fun m_5927_( brightness: Vec3, partial: Float): Vec3 {
        // At partial 0 the factors are 0.06, 0.06 and 0.09, and at partial 1 each is 1.0, so the
        // third component keeps a slightly higher floor.
        return brightness.m_82542_(
                ((partial * 0.94f + 0.06f).toDouble()),
                ((partial * 0.94f + 0.06f).toDouble()),
                ((partial * 0.91f + 0.09f).toDouble())
            )
    }

    override fun m_5781_( x: Int,  z: Int): Boolean {
        return false
    }

    override fun getCloudRenderHandler(): ICloudRenderHandler? {
        return RunecraftingCloudRenderer
    }

    override fun getSkyRenderHandler(): ISkyRenderHandler? {
        // A new sky renderer is made on each call, while the cloud handler is one shared object.
        return RunecraftingSkyRenderer(hasStars)
    }
}
