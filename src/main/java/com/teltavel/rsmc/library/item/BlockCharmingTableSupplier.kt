/*
 * Builds a new charming table block on each call from the iron utility properties, its ticker and
 * its tile entity factory. The block is marked as harvested with a pickaxe.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.BlockUtility
import com.teltavel.rsmc.block.HarvestTool
import com.teltavel.rsmc.block.harvestTool
import com.teltavel.rsmc.block.tileentity.Tickers
import com.teltavel.rsmc.block.tileentity.TileEntityCharmingTable

object BlockCharmingTableSupplier : () -> BlockUtility<TileEntityCharmingTable> {
    override fun invoke(): BlockUtility<TileEntityCharmingTable> {
        return ItemLibrary.ironUtilityProps.let {
            BlockUtility(
                it,
                Tickers.charmingTable,
                TileEntityCharmingTableFactory
            ).harvestTool(HarvestTool.Type.PICKAXE, 2)
        }
    }
}
