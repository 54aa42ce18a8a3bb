package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.Tickers
import com.teltavel.rsmc.block.tileentity.TileEntitySmelter
import net.minecraft.world.level.block.state.BlockBehaviour

/** The smelter. */
class BlockSmelter(properties: BlockBehaviour.Properties) :
    BlockUtility<TileEntitySmelter>(properties, Tickers.smelter, { p, s -> TileEntitySmelter(p, s) })
