/*
 * A spell that converts flax in the caster's inventory into bowstrings, one bowstring per flax.
 */
package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.plugins.propMap
import net.minecraft.world.item.ItemStack

/** Spins up to [amount] flax into bowstrings. */
class SpinFlax(val amount: Double) : SpellScript {
    /**
     * amount.toInt() caps the total flax converted across all stacks, not the amount per stack.
     */
    override fun onSpellCast(context: SpellContext) =
        context.convert(amount.toInt(), { it.item == ItemLibrary.Crop.flax.harvest }) { ItemStack(ItemLibrary.item_bowstring.get()) }

    override val properties get() = propMap(::amount)
}
