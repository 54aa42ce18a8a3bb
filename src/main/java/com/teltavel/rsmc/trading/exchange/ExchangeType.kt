package com.teltavel.rsmc.trading.exchange

/** Whether an offer on the item exchange buys or sells. */
enum class ExchangeType {
    /**
     * BUY offers hold gold. SELL offers hold items.
     */
    BUY,
    SELL,
}
