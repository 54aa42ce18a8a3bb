/*
 * Finds a straight row of three prayer altar blocks near a position and reads what sits above it:
 * burners over the two end blocks and a statuette over the middle one. The two companion factories
 * both search through findPositions, which tries each centre in the 3x3 area around the position.
 * For each centre, getPositions first counts altar blocks and then checks the north-south axis
 * before the west-east one. getMultiplier then adds tier-based bonuses from the altar and its
 * accessories. For players who are not the owner, that bonus is scaled by prayer level against
 * getAltarLevel.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.TileEntityBurner
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.world.poh.POHStatus

import kotlin.Pair
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level

class PrayerAltarConfig(
    private val altar: BlockPrayerAltar,
    private val leftBurner: TileEntityBurner?,
    private val rightBurner: TileEntityBurner?,
    private val statuette: BlockStatuette?
) {
    companion object {
        fun getConfigWithoutAccessories(world: Level, pos: BlockPos): PrayerAltarConfig? {
            // Returns null when the block at pos is not a prayer altar, so each later lookup
            // compares against this exact block.
            val altarBlock = world.m_8055_(pos).m_60734_() as? BlockPrayerAltar ?: return null

            // Only the shape is checked here, so the result carries no burners or statuette even
            // when they are present.
            findPositions(altarBlock, world, pos) ?: return null

            return PrayerAltarConfig(altarBlock, null, null, null)
        }

        fun getConfig(world: Level, pos: BlockPos): PrayerAltarConfig? {
            val altarBlock = world.m_8055_(pos).m_60734_() as? BlockPrayerAltar ?: return null

            val (left, mid, right) = findPositions(altarBlock, world, pos) ?: return null

            // A block that is not a burner entity becomes null and adds nothing in getMultiplier.
            val leftBurner = world.m_7702_(left.m_7494_()) as? TileEntityBurner
            val rightBurner = world.m_7702_(right.m_7494_()) as? TileEntityBurner
            val statuette = world.m_8055_(mid.m_7494_()).m_60734_() as? BlockStatuette

            return PrayerAltarConfig(altarBlock, leftBurner, rightBurner, statuette)
        }

        private fun findPositions(altarBlock: BlockPrayerAltar, world: Level, pos: BlockPos): Array<BlockPos>? {
            // Candidate centres are tried with x as the outer loop and z as the inner one, and the
            // first valid row wins.
            for (i in -1..1) {
                for (j in -1..1) {
                    val centre = pos.m_142082_(i, 0, j)
                    // A null from getPositions falls through to the next candidate instead of
                    // returning.
                    return getPositions(altarBlock, world, centre) ?: continue
                }
            }

            return null
        }

        private fun getPositions(altarBlock: BlockPrayerAltar, world: Level, pos: BlockPos): Array<BlockPos>? {
            // Exactly three altar blocks must lie in the 3x3 area around the centre, so a
            // four-block row or extra blocks at the diagonals reject this centre.
            if (getAltarBlockCount(altarBlock, world, pos) != 3) {
                return null
            }

            return getBlocks(world, pos, altarBlock, Direction.NORTH to Direction.SOUTH)
                ?: getBlocks(world, pos, altarBlock, Direction.WEST to Direction.EAST)
        }

        // Matches a row of exactly three altar blocks centred on pos along the given axis
        private fun getBlocks(
            world: Level,
            pos: BlockPos,
            altarBlock: BlockPrayerAltar,
            directions: Pair<Direction, Direction>,
        ): Array<BlockPos>? {
            val (towardStart, towardEnd) = directions

            val start = pos.m_142300_(towardStart)
            val end = pos.m_142300_(towardEnd)

            if (world.m_8055_(start).m_60734_() != altarBlock || world.m_8055_(end).m_60734_() != altarBlock) {
                return null
            }

            // Altar blocks beyond either end reject the row, which keeps longer rows from
            // matching.
            if (world.m_8055_(start.m_142300_(towardStart)).m_60734_() == altarBlock || world.m_8055_(end.m_142300_(towardEnd)).m_60734_() == altarBlock) {
                return null
            }

            return arrayOf(start, pos, end)
        }

        private fun getAltarBlockCount(altarBlock: BlockPrayerAltar, world: Level, pos: BlockPos): Int {
            var total = 0
            for (i in -1..1) {
                for (j in -1..1) {
                    if (world.m_8055_(pos.m_142082_(i, 0, j)).m_60734_() == altarBlock) {
                        total += 1
                    }
                }
            }
            return total
        }
    }

    private fun getMultiplier(burner: TileEntityBurner): Double? {
        // Returns null when the burner is not lit or holds no herb. Otherwise it gives a tenth of
        // the herb tier, so tier 5 gives 0.5.
        return burner.takeIf { it.isBurning }?.herb?.let { it.tierValue / 10.0 }
    }

    private fun getMultiplier(statuette: BlockStatuette): Double {
        return statuette.metalItemKit.tierValue / 10.0
    }

    fun getMultiplier(entity: LivingEntity): Double {
        // Tier 1 wood adds nothing here. Tier 3 adds (3 - 1) / 20 = 0.1.
        val altarValue = (altar.woodItemKit.tierValue - 1) / 20.0
        val decorValue = statuette?.let { getMultiplier(it) } ?: 0.0
        val leftBurnerValue = leftBurner?.let { getMultiplier(it) } ?: 0.0
        val rightBurnerValue = rightBurner?.let { getMultiplier(it) } ?: 0.0
        val combined = altarValue + decorValue + leftBurnerValue + rightBurnerValue
        // Owners, non-players and altars with no level requirement get the full bonus plus 1.0.
        return if (entity is Player) {
            val status = POHStatus.getPOHStatus(entity)
            if (status == POHStatus.OWNER) {
                combined + 1.0
            } else {
                val altarLevel = getAltarLevel()
                if (altarLevel <= 0) {
                    combined + 1.0
                } else {
                    val level = entity.getRsmc().skills[Skills.PRAYER].effectiveLevel
                    // The scale is capped at 1. For example, with combined bonus 0.8, prayer level
                    // 30 and altar level 60, the scale is 0.5 and the result is 0.8 * 0.5 + 1.0 =
                    // 1.4.
                    val altarMultiple = min(level / altarLevel, 1.0)
                    combined * altarMultiple + 1.0
                }
            }
        } else {
            combined + 1.0
        }
    }

    private fun getAltarLevel(): Double {
        val decorLevel = statuette?.metalItemKit?.level ?: 0
        val baseLevel = altar.woodItemKit.level
        // The two levels combine as the sides of a right triangle: decor 30 and base 40 give 50.
        // Without a statuette, the result is the base level alone.
        return sqrt(decorLevel.toDouble().pow(2.0) + baseLevel.toDouble().pow(2.0))
    }
}
