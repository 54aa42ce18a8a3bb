/*
 * Gathers the altar generators as properties of one object. Six refer to generator objects, and
 * ten are SimpleAltarGenerator instances, each given a structure name, a placement offset and
 * portal offsets. Cosmic and essence get their portal offsets from rotations instead of a fixed
 * list.
 */
package com.teltavel.rsmc.world.runecrafting.generate

import net.minecraft.core.BlockPos
import net.minecraft.core.Direction

object Altars {
    /**
     * Keeps the Direction values whose m_122434_().m_122480_() equals Direction.Plane.HORIZONTAL.
     * It maps each one through m_122436_, then m_142393_(amount), then m_142082_(0, vertical, 0),
     * giving one portal offset per kept direction.
     */
    private fun rotations(amount: Int, vertical: Int = 0) = Direction.values()
        .filter { it.m_122434_().m_122480_() == Direction.Plane.HORIZONTAL }
        .map { it.m_122436_()
            .m_142393_(amount)
            .m_142082_(0, vertical, 0)
        }

    val air = AirAltarGenerator

    val water = WaterAltarGenerator

    val earth = EarthAltarGenerator

    val fire = FireAltarGenerator

    val mind = SimpleAltarGenerator(
        "mind_altar",
        BlockPos(-26, 0, -14),
        listOf(BlockPos(7, 0, 14))
    )

    /**
     * The only simple entry whose portal is placed well above the others, 15 blocks up.
     */
    val chaos = SimpleAltarGenerator(
        "chaos_altar",
        BlockPos(-27, 0, -21),
        listOf(BlockPos(3, 15, -14))
    )

    val death = SimpleAltarGenerator(
        "death_altar",
        BlockPos(-24, 0, -22),
        listOf(BlockPos(3, 0, 7))
    )

    val blood = SimpleAltarGenerator(
        "blood_altar",
        BlockPos(-18, -3, -18),
        listOf(BlockPos(7, -1, 7))
    )

    val body = SimpleAltarGenerator(
        "body_altar",
        BlockPos(-17, 0, -14),
        listOf(BlockPos(-2, 0, 7))
    )

    val cosmic = SimpleAltarGenerator(
        "cosmic_altar",
        BlockPos(-22, 0, -22),
        rotations(20)
    )

    val astral = AstralAltarGenerator

    val nature = NatureAltarGenerator

    val law = SimpleAltarGenerator(
        "law_altar",
        BlockPos(-18, 0, -18),
        listOf(BlockPos(0, 0, 15))
    )

    val soul = SimpleAltarGenerator(
        "soul_altar",
        BlockPos(-8, -4, -11),
        listOf(BlockPos(0, -2, 16))
    )

    /**
     * Its placement offset goes 31 blocks down, the deepest of all the entries.
     */
    val infinity = SimpleAltarGenerator(
        "infinity_altar",
        BlockPos(-12, -31, -12),
        listOf(BlockPos(0, 0, -10))
    )

    /**
     * Uses a larger rotation amount than cosmic, and lowers its portals by 2 to match the
     * structure's vertical offset of -2.
     */
    val essence = SimpleAltarGenerator(
        "rune_essence",
        BlockPos(-36, -2, -36),
        rotations(34, -2)
    )

}
