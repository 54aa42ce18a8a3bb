/*
 * Places the astral altar structure five times, once at the shared centre and once at each of four
 * fixed offsets from it, all in one useStructure call. It exposes one portal point per copy.
 */
package com.teltavel.rsmc.world.runecrafting.generate

import com.teltavel.rsmc.world.getDouble
import com.teltavel.rsmc.world.placeTemplate
import com.teltavel.rsmc.world.useStructure
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.levelgen.flat.FlatLayerInfo

object AstralAltarGenerator : AltarGenerator {
    private val positions = listOf(
        AltarGenerator.center,
        AltarGenerator.center.m_142082_(-37, 3, -23),
        AltarGenerator.center.m_142082_(24, -6, -30),
        AltarGenerator.center.m_142082_(-35, -4, 27),
        AltarGenerator.center.m_142082_(31, 2, 38)
    )

    /**
     * Shifted by (0.5, 1.5, 6.5) through m_82520_ instead of through AltarGenerator.map, so the
     * portal points track these five positions.
     */
    override val portals = positions
        .map { it.getDouble().m_82520_(0.5, 1.5, 6.5) }


    override fun generate(world: ServerLevel): Boolean {
        return useStructure(world, "runecraft/astral_altar") { template ->
            positions.forEach {
                // Each copy is placed at its position moved by (-9, -7, -9).
                placeTemplate(world, template, it.m_142082_(-9, -7, -9))
            }
        }
    }

    /**
     * Adds no layers, because the interface default it calls has an empty body.
     */
    override fun addLayers(layers: MutableList<FlatLayerInfo>) {
        super.addLayers(layers)
    }

}
