/*
 * Runs a block and returns its result; when USE_TIMING is set, it also logs the message with the
 * block's elapsed time in seconds.
 */
package com.teltavel.rsmc.util

import com.teltavel.rsmc.LOGGER

const val USE_TIMING = true
inline fun <R> time(message: String, block: () -> R): R {
    val ret: R

    if(USE_TIMING) {
        val start = System.nanoTime()
        ret = block()
        val end = System.nanoTime()
        val elapsed = (end - start).toDouble() / 1_000_000_000.0

        LOGGER.info("$message: $elapsed seconds")
    } else {
        ret = block()
    }
    return ret
}
