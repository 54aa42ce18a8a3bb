/*
 * A projectile spell that moves run energy from the caster to the player it hits, never filling
 * the target above 100.
 */
package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.player.Player

/** The projectile gives the caster's run energy to the player it reaches. */
class EnergyTransfer : SpellScript {
    override fun onImpactEntity(context: SpellContext, target: Entity): Boolean {
        // Hits on anything other than a player still count as a cast.
        if (target !is Player) return true
        val caster = context.caster.getRsmc()
        val other = target.getRsmc()
        // The amount is the smaller of the caster's energy and the target's room under 100, and
        // never negative. A caster at 60 and a target at 70 moves 30; a target above 100 gets 0.
        val given = minOf(caster.staminaPoints, 100.0 - other.staminaPoints).coerceAtLeast(0.0)
        caster.staminaPoints -= given
        other.staminaPoints += given
        // Both players are synced after the change so each sees the new values.
        caster.sync(context.caster)
        other.sync(target)
        return true
    }
}
