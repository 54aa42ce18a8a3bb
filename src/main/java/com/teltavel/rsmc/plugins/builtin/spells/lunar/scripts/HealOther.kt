package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.plugins.propMap
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.player.Player

/** The projectile moves up to [percentage] of the caster's health to the player it reaches. */
class HealOther(val percentage: Double) : SpellScript {
    override fun onImpactEntity(context: SpellContext, target: Entity): Boolean {
        // The whole percentage goes to this one player, capped at what it is missing. Any other
        // entity gets nothing, but the impact still counts.
        if (target is Player) context.shareHealth(listOf(target), percentage)
        return true
    }

    override val properties get() = propMap(::percentage)
}
