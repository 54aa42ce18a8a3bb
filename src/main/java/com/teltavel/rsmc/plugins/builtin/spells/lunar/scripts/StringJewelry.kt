/*
 * A spell that converts every unstrung amulet in the caster's inventory into an amulet.
 */
package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import net.minecraft.world.item.ItemStack

/** Strings the caster's unstrung amulets, keeping their metal and gem. */
class StringJewelry : SpellScript {
    /**
     * The unstrung amulet's tag is copied onto the new amulet, so any data kept there carries
     * over; an amulet without a tag comes out plain.
     */
    override fun onSpellCast(context: SpellContext) = context.convert(Int.MAX_VALUE, { it.item == ItemLibrary.item_unstrung_amulet.get() }) { stack ->
        ItemStack(ItemLibrary.item_amulet.get()).also { amulet -> stack.tag?.let { amulet.tag = it.copy() } }
    }
}
