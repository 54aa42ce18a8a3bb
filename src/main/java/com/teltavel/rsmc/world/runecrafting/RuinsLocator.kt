/*
 * Records and queries rune-ruins positions in each server level's "blockPositions" saved data.
 * addAltarRuins writes to that data, and getRuins and getRuinsCount read it as it stands.
 * findNearestRuins checks each stored position against the block now in the world and prunes the
 * ones that no longer match. findRuinsForLevel builds on that to choose a surface spot near the
 * ruins for a given rune level. On a non-server level the nullable methods return null and
 * addAltarRuins does nothing.
 */
package com.teltavel.rsmc.world.runecrafting

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.world.BlockPositionData
import com.teltavel.rsmc.world.getSpawn
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.levelgen.Heightmap

object RuinsLocator{
    /**
     * Holds one entry per rune, keyed by its ruins block, with the stored positions unchecked.
     */
    fun getRuins(world: Level): Map<Block, List<BlockPos>>?{
        val data = (world as? ServerLevel)?.getBlockPositions() ?: return null
        val map = HashMap<Block, List<BlockPos>>()

        for(rune in ItemLibrary.Rune){
            map[rune.ruins] = data.getPositions(rune.ruins)
        }

        return map
    }

    fun addAltarRuins(world: Level, block: Block, pos: BlockPos){
        val data = (world as? ServerLevel)?.getBlockPositions() ?: return

        LOGGER.info("placing $block at $pos")

        data.addPosition(block, pos)
    }

    /**
     * Loads the saved data named "blockPositions" through BlockPositionData::load, or makes a new
     * BlockPositionData if the level has none.
     */
    private fun ServerLevel.getBlockPositions() = m_8895_().m_164861_(
        BlockPositionData::load,
        ::BlockPositionData,
        "blockPositions"
    )

    /**
     * Counts the stored positions without checking or pruning them, so stale entries are included.
     */
    fun getRuinsCount(world: ServerLevel, block: Block): Int = world.getBlockPositions().getPositions(block).size

    fun findRuinsForLevel(world: Level, runeLevel: Level): BlockPos?{
        // A path such as "runecrafting/air" becomes "air", the rune name that
        // RunecraftingDimensionData puts into its keys.
        val name = runeLevel.m_46472_().m_135782_().m_135815_().replace("runecrafting/", "")

        val runeKit = ItemLibrary.Rune[name] ?: return null

        val nearestRuins = findNearestRuins(runeKit, world, world.getSpawn()) ?: return null
        // Random offset of up to 5 blocks on each horizontal axis
        var x = world.f_46441_.nextInt(11) - 5
        var z = world.f_46441_.nextInt(11) - 5

        // The y offset is 0 because the heightmap lookup below picks the surface height for this
        // column.
        val target = nearestRuins.m_142082_(x, 0, z)

        // Load the chunk before reading its heightmap
        world.m_46865_(target)

        return world.m_5452_(Heightmap.Types.WORLD_SURFACE_WG, target)
    }

    fun findNearestRuins(runeItemKit: RuneItemKit, world: Level, pos: BlockPos): BlockPos?{
        val serverLevel = world as? ServerLevel ?: return null

        val block = runeItemKit.ruins

        val data = serverLevel.getBlockPositions() ?: return null

        val positions: List<BlockPos> = data.getPositions(block)

        // Returns early without changing the saved data.
        if (positions.isEmpty()) {
            return null
        }
        // Hash sets merge duplicate stored entries, so each position is checked once.
        val stale = HashSet<BlockPos>()
        val hits = HashSet<BlockPos>()

        // Stored positions that no longer hold the ruins block are dropped
        positions.forEach {
            when (world.m_8055_(it).m_60734_()) {
               block ->    hits.add(it)
                else ->    stale.add(it)
            }
        }
       // Runs on every search, so even a lookup changes the saved data by dropping stale
       // positions.
       data.removeAll(block, stale)

        // Uses squared distance, since it ranks positions the same way as true distance: for
        // example, ruins at (3,64,4) seen from (0,64,0) score 9 + 0 + 16 = 25. The result is null
        // if every stored position was stale.
        return hits.minByOrNull { runePos ->
            (runePos.m_123341_() - pos.m_123341_())*(runePos.m_123341_() - pos.m_123341_())+
                    (runePos.m_123342_() - pos.m_123342_())*(runePos.m_123342_() - pos.m_123342_())+
                    (runePos.m_123343_() - pos.m_123343_())*(runePos.m_123343_() - pos.m_123343_())
        }
    }
}
