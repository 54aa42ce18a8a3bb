package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.item.getCharm
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import net.minecraft.world.InteractionHand

/** Restores the charges of the charms on the jewelry in the caster's hands. */
class ChargeJewelry : SpellScript {
    override fun onSpellCast(context: SpellContext): Boolean {
        // Both hands are checked.
        val charged = InteractionHand.values().map { context.caster.getItemInHand(it) }.filter { it.getCharm() != null }
        // Charges are cleared by removing the tag; an item with no tag is left as it is.
        charged.forEach { it.tag?.remove(Charm.CHARGES) }
        // Returns false, meaning the spell isn't cast, when neither hand holds an item with a
        // charm.
        return charged.isNotEmpty()
    }
}
