package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import com.teltavel.rsmc.magic.spell.MagicSpells
import net.minecraft.world.item.ItemStack

object MagicSpellColor : ItemColorDelegate {
    override fun getColor(stack: ItemStack, layer: Int): Int {
        // A stack without a tag gives 0.
        val spellName = stack.tag?.getString("spell") ?: return 0

        // An unknown spell name also gives 0.
        val spell = MagicSpells.get(spellName) ?: return 0
        // Falls back to the first color when the layer has none of its own
        return spell.intColors.getOrNull(layer) ?: spell.intColors.getOrNull(0) ?: 0
    }
}
