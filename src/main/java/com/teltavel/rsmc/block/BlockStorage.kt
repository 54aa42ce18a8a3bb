package com.teltavel.rsmc.block

import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour

/** A block of nine bars or gems. */
class BlockStorage(properties: BlockBehaviour.Properties) : Block(properties)
