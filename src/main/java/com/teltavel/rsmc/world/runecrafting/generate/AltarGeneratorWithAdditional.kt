/*
 * Gives altars one generate path. It loads the structure runecraft/<name>_altar through
 * useStructure, places it against the shared centre using the constructor's offset, and then calls
 * generateAdditional, which subclasses override for extra features.
 */
package com.teltavel.rsmc.world.runecrafting.generate

import com.teltavel.rsmc.world.placeTemplate
import com.teltavel.rsmc.world.useStructure
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.levelgen.flat.FlatLayerInfo

abstract class AltarGeneratorWithAdditional(
    private val name: String,
    private val offset: BlockPos,
    portalOffsets: List<BlockPos>
) : AltarGenerator {
    /**
     * Computed once at construction from the portal offsets, and final so that subclasses cannot
     * replace it.
     */
    final override val portals = AltarGenerator.map(portalOffsets)

    /** The shared altar centre, which the subclasses read by its short name. */
    protected val center get() = AltarGenerator.center

    override fun addLayers(layers: MutableList<FlatLayerInfo>) {

    }

    /**
     * Returns whatever useStructure returns.
     */
    final override fun generate(world: ServerLevel): Boolean {
        return useStructure(world, "runecraft/${name}_altar") { template ->
            placeTemplate(world, template, AltarGenerator.center.m_141952_(offset))
            // Runs inside the callback after placeTemplate returns.
            generateAdditional(world)
        }
    }

    open fun generateAdditional(world: ServerLevel) {
    }

}
