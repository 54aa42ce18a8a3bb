/*
 * A spell that removes poison from the caster and then from every living player within radius who
 * is sneaking; players who are not sneaking are left alone.
 */
package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.plugins.propMap

/** Cures the caster and the sneaking players within [radius]. */
class CureGroup(val radius: Double) : SpellScript {
    override fun onSpellCast(context: SpellContext): Boolean {
        context.caster.curePoison()
        // nearbyPlayers leaves out the caster, so the caster is cured only by the line above.
        context.nearbyPlayers(radius).filter { it.isShiftKeyDown }.forEach { it.curePoison() }
        // Reports a cast even when nobody else is nearby.
        return true
    }

    override val properties get() = propMap(::radius)
}
