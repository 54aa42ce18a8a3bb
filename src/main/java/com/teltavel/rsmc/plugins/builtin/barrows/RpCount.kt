/*
 * Pairs an rp threshold with the item count used at it.
 */
package com.teltavel.rsmc.plugins.builtin.barrows

class RpCount(
    val rp: Int,
    val count: Int
)
