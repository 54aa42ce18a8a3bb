/*
 * Accepts a farming position only when the fluid there is in the water tag.
 */
package com.teltavel.rsmc.skill.farming.conditions.environment

import net.minecraft.core.BlockPos
import net.minecraft.tags.FluidTags
import net.minecraft.world.level.Level

/** Only under water. */
object UnderwaterEnvironment : FarmingEnvironment {
    /**
     * Flowing and still water both belong to the tag.
     */
    override fun isValid(level: Level, pos: BlockPos): Boolean = level.getFluidState(pos).`is`(FluidTags.WATER)
}
