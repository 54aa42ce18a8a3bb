/*
 * A spell that converts sand into molten glass, using up one flux item (seaweed or soda ash) for
 * each sand.
 */
package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.plugins.propMap
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items

/** Melts up to [amount] sand, each with a seaweed or soda ash, into molten glass. */
class SuperglassMake(val amount: Double) : SpellScript {
    override fun onSpellCast(context: SpellContext): Boolean {
        val player = context.caster as? Player ?: return false
        val inventory = PlayerInventoryManager(player)
        val isFlux = { stack: ItemStack -> stack.item == ItemLibrary.seaweed.harvest || stack.item == ItemLibrary.item_soda_ash.get() }
        // The batch is the smallest of amount, flux held and sand held: amount 10, 3 seaweed and
        // 20 sand gives 3.
        val count = minOf(amount.toInt(), inventory.getCount(isFlux), inventory.getCount { it.item == Items.SAND })
        // Without both sand and flux, nothing is consumed and the spell fails.
        if (count <= 0) return false
        // Flux is consumed first; convert then consumes the sand and adds the glass.
        inventory.consumeItem(count, isFlux)
        // convert's result becomes the spell's result.
        return context.convert(count, { it.item == Items.SAND }) { ItemStack(ItemLibrary.item_molten_glass.get()) }
    }

    override val properties get() = propMap(::amount)
}
