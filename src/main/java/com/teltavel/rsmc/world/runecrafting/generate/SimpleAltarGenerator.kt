package com.teltavel.rsmc.world.runecrafting.generate

import com.teltavel.rsmc.world.placeTemplate
import com.teltavel.rsmc.world.useStructure
import net.minecraft.core.BlockPos
import net.minecraft.core.Vec3i
import net.minecraft.server.level.ServerLevel

/** An altar that is only its template runecraft/templateName, placed at offset from the centre. */
class SimpleAltarGenerator(
    private val templateName: String,
    private val offset: BlockPos,
    portalOffsets: List<Vec3i>,
) : AltarGenerator {
    /**
     * Arrival points come from the offsets given here.
     */
    override val portals = AltarGenerator.map(portalOffsets)

    /**
     * The template's corner goes at the centre plus offset. Returns false when the template is
     * missing.
     */
    override fun generate(world: ServerLevel): Boolean =
        useStructure(world, "runecraft/$templateName") { placeTemplate(world, it, AltarGenerator.center.m_141952_(offset)) }
}
