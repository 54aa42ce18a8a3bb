package com.teltavel.rsmc.skill.farming.conditions.environment

import net.minecraft.core.BlockPos
import net.minecraft.world.level.Level

/** Where a plant can grow. */
interface FarmingEnvironment {
    /**
     * True when a plant may grow at pos in level.
     */
    fun isValid(level: Level, pos: BlockPos): Boolean
}
