/*
 * Creates a new bank block from the shared unbreakable properties on each call.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.BlockBank

object BlockBankSupplier : () -> BlockBank {
    override fun invoke(): BlockBank {
        return BlockBank(ItemLibrary.unbreakableProps)
    }
}
