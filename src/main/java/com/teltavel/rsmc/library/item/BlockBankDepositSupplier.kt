/*
 * Creates a new bank deposit block from the shared unbreakable properties on each call.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.BlockBankDeposit

object BlockBankDepositSupplier : () -> BlockBankDeposit {
    override fun invoke(): BlockBankDeposit {
        return BlockBankDeposit(ItemLibrary.unbreakableProps)
    }
}
