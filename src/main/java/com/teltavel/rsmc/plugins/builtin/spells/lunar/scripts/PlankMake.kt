/*
 * A spell that converts every log of a known wood type in the caster's inventory into planks of
 * that wood, amount planks per log.
 */
package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.plugins.propMap
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/** Turns each log into [amount] planks of its wood. */
class PlankMake(val amount: Double) : SpellScript {
    /**
     * Mod woods are searched before vanilla ones, and the first log match wins; null means the
     * item is not a known log.
     */
    private fun planksFor(item: Item): Item? =
        ItemLibrary.Wood.firstOrNull { it.log.asItem() == item }?.planks?.asItem()
            ?: ItemLibrary.VanillaWood.firstOrNull { it.log.asItem() == item }?.planks?.asItem()

    /**
     * amount is truncated, so 4.9 makes 4 planks per log. planksFor runs once in the match test
     * and again to build the result.
     */
    override fun onSpellCast(context: SpellContext) =
        context.convert(Int.MAX_VALUE, { planksFor(it.item) != null }) { stack -> planksFor(stack.item)?.let { ItemStack(it, amount.toInt()) } }

    override val properties get() = propMap(::amount)
}
