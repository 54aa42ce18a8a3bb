/*
 * Creates a new item exchange block from the shared unbreakable properties on every invocation.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.BlockItemExchange

object BlockItemExchangeSupplier : () -> BlockItemExchange {
    override fun invoke(): BlockItemExchange {
        return BlockItemExchange(ItemLibrary.unbreakableProps)
    }
}
