/*
 * Builds a new carpenter table block on each invocation. It uses the wood utility properties, the
 * carpenter ticker and the carpenter tile entity factory, and marks the block as harvested with an
 * axe.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.BlockUtility
import com.teltavel.rsmc.block.HarvestTool
import com.teltavel.rsmc.block.harvestTool
import com.teltavel.rsmc.block.tileentity.Tickers
import com.teltavel.rsmc.block.tileentity.TileEntityCarpenterTable

object BlockCarpenterTableSupplier : () -> BlockUtility<TileEntityCarpenterTable> {
    override fun invoke(): BlockUtility<TileEntityCarpenterTable> {
        // The table shares one properties source with the artisan table; only its ticker and
        // factory differ.
        return ItemLibrary.woodUtilityProps.let {
            BlockUtility(
                it,
                Tickers.carpenterTable,
                TileEntityCarpenterTableFactory
            ).harvestTool(HarvestTool.Type.AXE)
        }
    }
}
