package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.TileEntityEmptyOre
import net.minecraft.world.level.block.state.BlockBehaviour

/** What a mined ore leaves behind until it respawns. */
class BlockEmptyOre(properties: BlockBehaviour.Properties) : BlockUtility<TileEntityEmptyOre>(
    properties, TileEntityEmptyOre.ServerTicker, { p, s -> TileEntityEmptyOre(p, s) }
)
