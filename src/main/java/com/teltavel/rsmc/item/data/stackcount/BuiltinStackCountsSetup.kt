/*
 * When invoked with the MaxStackCounts table, sets the built-in maximum stack count of eight fixed
 * vanilla items to Int.MAX_VALUE - 1.
 */
package com.teltavel.rsmc.item.data.stackcount

import net.minecraft.world.item.Items

internal object BuiltinStackCountsSetup : (MaxStackCounts, Map<String, Any>) -> Unit {
    override fun invoke(builtin: MaxStackCounts, properties: Map<String, Any>) {
        // Each call adds one item and its limit to builtin, and all eight entries use the same
        // limit.
        builtin.plusAssign(Items.f_42402_, Int.MAX_VALUE - 1)
        builtin.plusAssign(Items.f_42733_, Int.MAX_VALUE - 1)
        builtin.plusAssign(Items.f_42578_, Int.MAX_VALUE - 1)
        builtin.plusAssign(Items.f_42577_, Int.MAX_VALUE - 1)
        builtin.plusAssign(Items.f_42404_, Int.MAX_VALUE - 1)
        builtin.plusAssign(Items.f_42412_, Int.MAX_VALUE - 1)
        builtin.plusAssign(Items.f_42737_, Int.MAX_VALUE - 1)
        builtin.plusAssign(Items.f_42738_, Int.MAX_VALUE - 1)
    }
}
