/*
 * A spell that clears the disease flag on every farming tile entity in the cube around the caster.
 */
package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.block.tileentity.TileEntityFarming
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.plugins.propMap

/** Cures the diseased farming patches within [radius]. */
class CurePlant(val radius: Double) : SpellScript {
    override fun onSpellCast(context: SpellContext): Boolean {
        // nearbyBlocks returns a cube, not a sphere, so radius 2 checks 5 × 5 × 5 = 125 positions.
        // Blocks without a farming tile entity are skipped.
        context.nearbyBlocks(radius).forEach { pos ->
            (context.world.getBlockEntity(pos) as? TileEntityFarming)?.isDiseased = false
        }
        // Reports success even when no patch was diseased.
        return true
    }

    override val properties get() = propMap(::radius)
}
