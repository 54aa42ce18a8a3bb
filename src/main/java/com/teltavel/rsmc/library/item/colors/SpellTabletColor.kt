/*
 * Looks up the spell named by the stack's "spell" tag and returns its tablet color for every
 * layer, or 0 when the tag, spell or tablet color is missing.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import com.teltavel.rsmc.magic.spell.MagicSpells
import net.minecraft.world.item.ItemStack

object SpellTabletColor : ItemColorDelegate {
    override fun getColor(stack: ItemStack, layer: Int): Int {
        val spellName = stack.tag?.getString("spell") ?: return 0

        val spell = MagicSpells.get(spellName) ?: return 0
        return spell.tabletColor ?: 0
    }
}
