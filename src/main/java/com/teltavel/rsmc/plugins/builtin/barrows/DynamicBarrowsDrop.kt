/*
 * Pairs an rp range with a function that turns a minimum and maximum count into a Drop. Def builds
 * that function from table, note or item, checked in that order. Its get returns null when none of
 * the three is set, and BarrowsDynamicDrops.Provider leaves those out.
 */
package com.teltavel.rsmc.plugins.builtin.barrows

import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.dropprovider.DropNote
import com.teltavel.rsmc.plugins.json.common.ItemStackDef

class DynamicBarrowsDrop(
    val min: RpCount,
    val max: RpCount,
    val getDrop: (Pair<Int, Int>) -> Drop
) {
    class Def(
        val min: RpCount,
        val max: RpCount,
        val table: String?,
        val item: ItemStackDef?,
        val note: ItemStackDef?
    ) {
        private fun getProvider(): ((Pair<Int, Int>) -> Drop)? = when {
            table != null -> {
                {
                    table.drops()
                }
            }
            note != null -> { count ->
                DropNote(note.itemStack, count.first, count.second).drops()
            }
            item != null -> { count ->
                item.itemStack.drops(count.first, count.second)
            }
            else -> null
        }

        fun get() = getProvider()?.let { DynamicBarrowsDrop(min, max, it) }
    }
}
