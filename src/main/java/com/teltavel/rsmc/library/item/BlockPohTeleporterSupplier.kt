/*
 * Creates a new BlockPOH from the shared unbreakable properties each time it is invoked.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.BlockPOH

object BlockPohTeleporterSupplier : () -> BlockPOH {
    override fun invoke(): BlockPOH {
        return BlockPOH(ItemLibrary.unbreakableProps)
    }
}
