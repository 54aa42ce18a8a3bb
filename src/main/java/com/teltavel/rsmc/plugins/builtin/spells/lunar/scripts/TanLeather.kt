/*
 * A spell that converts hides in the caster's inventory into leather.
 */
package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.plugins.propMap
import net.minecraft.world.item.ItemStack

/** Tans up to [amount] hides into their leather. */
class TanLeather(val amount: Double) : SpellScript {
    /**
     * Any hide in the leather list matches; the first entry with that hide supplies one leather
     * per hide, up to amount.toInt() hides in total.
     */
    override fun onSpellCast(context: SpellContext) = context.convert(amount.toInt(), { stack ->
        ItemLibrary.Leather.any { it.hide == stack.item }
    }) { stack ->
        ItemLibrary.Leather.firstOrNull { it.hide == stack.item }?.let { ItemStack(it.leather) }
    }

    override val properties get() = propMap(::amount)
}
