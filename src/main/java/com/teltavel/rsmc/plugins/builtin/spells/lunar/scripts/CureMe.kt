/*
 * A spell that removes both the vanilla poison effect and the mod's poison status from the caster,
 * and always reports success.
 */
package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript

/** Cures the caster's poison. */
class CureMe : SpellScript {
    override fun onSpellCast(context: SpellContext): Boolean {
        context.caster.curePoison()
        return true
    }
}
