/*
 * Drops a random amount of one item packed into a single bank note instead of loose stacks. The
 * nested Provider builds it from JSON, defaulting min to 1 and max to min, and properties writes
 * the same three values back.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.scripts.dropprovider

import com.teltavel.rsmc.droptable.DropData
import com.teltavel.rsmc.droptable.DropProviderScript
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.item.ItemBanknote
import com.teltavel.rsmc.item.toItemStackDef
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.script.BuiltinProvider
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import net.minecraft.world.item.ItemStack

/**
 * [stack]'s item, [min] to [max] of it, given as one bank note.
 */
class DropNote(private val stack: ItemStack, private val min: Int, private val max: Int = min) : DropProviderScript {
    override fun getDrops(context: DropTableContext): List<ItemStack> {
        val count = DropData(min, max).randomCount(context.random)
        // A count of zero or less, or an empty template stack, produces no drop at all.
        if (count <= 0 || stack.isEmpty) return emptyList()
        // The template is copied before its count is set, so the held stack keeps its original
        // count across rolls.
        return listOf(ItemBanknote.note(stack.copy().also { it.count = count }, ItemLibrary.item_banknote.get()))
    }

    override val properties: Map<String, Any> get() = mapOf("stack" to stack.toItemStackDef(), "min" to min, "max" to max)

    class Provider(val stack: ItemStackDef?, val min: Int?, val max: Int?) : BuiltinProvider<DropNote> {
        override fun getScript(): DropNote? {
            // An absent or empty stack makes getScript return null, so no script is made.
            val stack = stack?.itemStack?.takeIf { !it.isEmpty } ?: return null
            val min = min ?: 1
            return DropNote(stack, min, max ?: min)
        }
    }
}
