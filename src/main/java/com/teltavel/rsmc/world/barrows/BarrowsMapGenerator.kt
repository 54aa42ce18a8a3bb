package com.teltavel.rsmc.world.barrows

import com.teltavel.rsmc.world.MapGenData
import com.teltavel.rsmc.world.placeTemplate
import com.teltavel.rsmc.world.useStructure
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel

/** Builds the barrows map into its level the first time anyone arrives. */
object BarrowsMapGenerator {
    /** The template's corner, so that the arrival point (0, 64, -23) stands on its ground. */
    private val origin = BlockPos(-16, 63, -32)

    fun generate(level: ServerLevel) {
        // Stored with the level under "genData", so the flag survives restarts.
        val genData = level.m_8895_().m_164861_(MapGenData::load, { MapGenData() }, "genData")
        // hasGenerated stays false when the template is missing, so the next call tries again.
        if (!genData.hasGenerated) genData.hasGenerated = useStructure(level, "barrows/barrows") { placeTemplate(level, it, origin) }
    }
}
