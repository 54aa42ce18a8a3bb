/*
 * Builds a new artisan table block on each call. It uses the shared wood utility properties, the
 * artisan ticker and the artisan tile entity factory, and marks the block as harvested with an
 * axe.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.BlockUtility
import com.teltavel.rsmc.block.HarvestTool
import com.teltavel.rsmc.block.harvestTool
import com.teltavel.rsmc.block.tileentity.Tickers
import com.teltavel.rsmc.block.tileentity.TileEntityArtisanTable

object BlockArtisanTableSupplier : () -> BlockUtility<TileEntityArtisanTable> {
    override fun invoke(): BlockUtility<TileEntityArtisanTable> {
        // The properties are read from ItemLibrary at call time, not when this object is created.
        return ItemLibrary.woodUtilityProps.let {
            BlockUtility(
                it,
                Tickers.artisanTable,
                TileEntityArtisanTableFactory
            ).harvestTool(HarvestTool.Type.AXE)
        }
    }
}
