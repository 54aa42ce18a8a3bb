/*
 * Builds four copper stages as CopperFamily values, each from four BlockFamilies fields, and
 * gathers them into one list.
 */
package com.teltavel.rsmc.util

import net.minecraft.data.BlockFamilies

public object CopperFamilies {
    // Each entry: block, cut, waxed block, waxed cut
    public val base: CopperFamily =
        CopperFamily(
            BlockFamilies.f_175922_,
            BlockFamilies.f_175923_,
            BlockFamilies.f_175924_,
            BlockFamilies.f_175925_,
        )
    public val exposed: CopperFamily =
        CopperFamily(
            BlockFamilies.f_175926_,
            BlockFamilies.f_175927_,
            BlockFamilies.f_175928_,
            BlockFamilies.f_175929_,
        )
    public val weathered: CopperFamily =
        CopperFamily(
            BlockFamilies.f_175930_,
            BlockFamilies.f_175931_,
            BlockFamilies.f_175870_,
            BlockFamilies.f_175871_,
        )
    public val oxidized: CopperFamily =
        CopperFamily(
            BlockFamilies.f_175872_,
            BlockFamilies.f_175873_,
            BlockFamilies.f_175874_,
            BlockFamilies.f_175875_,
        )

    /**
     * The list keeps the same order as the properties above. Object properties initialise from top
     * to bottom, so this line must stay below the four stages or the list would capture nulls.
     */
    public val all: List<CopperFamily> = listOf(base, exposed, weathered, oxidized)
}
