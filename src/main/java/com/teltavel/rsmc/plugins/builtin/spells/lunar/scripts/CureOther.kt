package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.player.Player

/** The projectile cures the poison of the sneaking player it reaches. */
class CureOther : SpellScript {
    override fun onImpactEntity(context: SpellContext, target: Entity): Boolean {
        // A player who isn't sneaking, or any other entity, is left alone, but the impact still
        // counts.
        if (target is Player && target.isShiftKeyDown) target.curePoison()
        return true
    }
}
