package com.teltavel.rsmc.util

import net.minecraft.data.BlockFamily

/** One copper oxidation stage: the plain, cut, waxed and waxed cut block families. */
class CopperFamily(
    val block: BlockFamily,
    val cut: BlockFamily,
    val waxed: BlockFamily,
    val waxedCut: BlockFamily,
)
