package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.plugins.propMap

/** Shares up to [percentage] of the caster's health among the players within [radius]. */
class HealGroup(val radius: Double, val percentage: Double) : SpellScript {
    /**
     * With no other player in range the spell isn't cast, so no health is shared.
     */
    override fun shouldSpellBeCast(context: SpellContext) = context.nearbyPlayers(radius).isNotEmpty()

    /**
     * The share is split evenly across the nearby players, as in shareHealth.
     */
    override fun onSpellCast(context: SpellContext) = context.shareHealth(context.nearbyPlayers(radius), percentage)

    override val properties get() = propMap(::radius, ::percentage)
}
