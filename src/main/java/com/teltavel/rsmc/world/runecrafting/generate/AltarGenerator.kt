/*
 * Sets what each altar generator supplies: a generate step that reports success, optional
 * flat-world layers and portal points. The companion fixes the shared centre at (0, 64, 0) and
 * builds portal points from offsets.
 */
package com.teltavel.rsmc.world.runecrafting.generate

import com.teltavel.rsmc.world.getDouble
import net.minecraft.core.BlockPos
import net.minecraft.core.Vec3i
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.levelgen.flat.FlatLayerInfo
import net.minecraft.world.phys.Vec3

interface AltarGenerator {
    fun generate(world: ServerLevel): Boolean

    fun addLayers(layers: MutableList<FlatLayerInfo>) {}

    val portals: List<Vec3>

    companion object {
        val center: BlockPos = BlockPos(0, 64, 0)

        // Each position is combined with the centre through m_141952_, and the result is passed
        // with (0.5, 1.5, 0.5) to m_82520_.
        fun map(positions: List<Vec3i>) =
            positions.map { center.m_141952_(it).getDouble().m_82520_(0.5, 1.5, 0.5) }
    }
}
