/*
 * Registers the built-in stack counts by handing BuiltinStackCountsSetup to MaxStackCounts as its
 * builtin block.
 */
package com.teltavel.rsmc.item.data.stackcount

import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin

/**
 * Sets the built-in stack counts.
 */
class BuiltinStackCounts : BuiltinPlugin {
    override fun setup() = MaxStackCounts.builtin(BuiltinStackCountsSetup)
}
