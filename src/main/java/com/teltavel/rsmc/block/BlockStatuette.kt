package com.teltavel.rsmc.block

import com.teltavel.rsmc.library.kit.MetalItemKit
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour

/** A metal kit's statuette, which raises a prayer altar's bonus by its metal's tier. */
class BlockStatuette(properties: BlockBehaviour.Properties, val metalItemKit: MetalItemKit) : Block(properties)
