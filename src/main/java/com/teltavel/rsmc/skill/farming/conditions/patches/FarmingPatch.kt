package com.teltavel.rsmc.skill.farming.conditions.patches

import net.minecraft.world.item.ItemStack

/** The blocks a plant's patch is laid out of, row by row. */
interface FarmingPatch {
    val layout: List<Array<ItemStack>>
    val height: Int get() = layout.size
    /**
     * Rows may differ in length: width is the longest row, and 0 when there are no rows.
     */
    val width: Int get() = layout.maxOfOrNull { it.size } ?: 0
}
