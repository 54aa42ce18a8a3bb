package com.teltavel.rsmc.world

import net.minecraft.core.BlockPos
import net.minecraft.resources.ResourceKey
import net.minecraft.world.level.Level

/** Where a player left from, to be sent back to. */
data class RecallLocation(val dimension: ResourceKey<Level>, val position: BlockPos)
