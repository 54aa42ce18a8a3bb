@file:JvmName("WorldExtensions")

package com.teltavel.rsmc.world

import com.teltavel.rsmc.LOGGER
import java.util.Random
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.core.Vec3i
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.Level
import net.minecraft.world.level.LevelAccessor
import net.minecraft.world.level.WorldGenLevel
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate
import net.minecraft.world.phys.Vec3
import net.minecraftforge.common.IPlantable

/**
 * These let a Vec3 destructure as (x, y, z), as the teleporter does.
 */
operator fun Vec3.component1() = f_82479_
operator fun Vec3.component2() = f_82480_
operator fun Vec3.component3() = f_82481_

/** The corner of this block position as a Vec3. */
fun Vec3i.getDouble() = Vec3(m_123341_().toDouble(), m_123342_().toDouble(), m_123343_().toDouble())

/** The level's spawn point. */
fun Level.getSpawn() = BlockPos(levelData.xSpawn, levelData.ySpawn, levelData.zSpawn)

/** Whether the ground at pos can grow plantable with height free blocks above it. */
fun LevelAccessor.canSustainPlant(pos: BlockPos, plantable: IPlantable, height: Int): Boolean =
    m_8055_(pos).canSustainPlant(this, pos, Direction.UP, plantable) &&
        (1..height).all { m_8055_(pos.m_6630_(it)).let { state -> state.m_60795_() || state.m_60767_().m_76336_() } }

/** Sets the state at pos only if the block there is air. */
fun LevelAccessor.setIfAir(pos: BlockPos, state: BlockState) {
    // UPDATE_CLIENTS sends the change to clients without notifying neighbours.
    if (m_8055_(pos).m_60795_()) m_7731_(pos, state, Block.UPDATE_CLIENTS)
}

/** Something that builds blocks into a level at a position. */
interface BlockGenerator {
    /**
     * random is the caller's, so its draws decide the result.
     */
    fun generate(level: WorldGenLevel, random: Random, origin: BlockPos)
}

/** Loads the mod's structure template rsmc:name and hands it to use. */
fun useStructure(world: ServerLevel, name: String, use: (StructureTemplate) -> Unit): Boolean {
    // A missing template is logged and reported as false rather than thrown. BarrowsMapGenerator
    // then leaves hasGenerated unset and tries again next time.
    val template = world.structureManager.get(ResourceLocation("rsmc", name)).orElse(null)
    if (template == null) {
        LOGGER.error("missing structure template rsmc:$name")
        return false
    }
    // true means use ran, not that it placed anything.
    use(template)
    return true
}

/** Places template with its corner at pos. */
fun placeTemplate(world: ServerLevel, template: StructureTemplate, pos: BlockPos) {
    // pos is passed both as position and as pivot. The default settings apply no rotation or
    // mirror, so the pivot has no effect.
    template.placeInWorld(world, pos, pos, StructurePlaceSettings(), world.f_46441_, Block.UPDATE_CLIENTS)
}
