package com.teltavel.rsmc.trading

/**
 * A shop's goods, by slot.
 */
class Shop(val stockedItems: Map<Int, StockedItem>)
