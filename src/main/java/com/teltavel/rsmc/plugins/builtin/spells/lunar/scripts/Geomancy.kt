/*
 * A spell that breaks every fully grown crop in the cube around the caster and drops its items.
 */
package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.plugins.propMap
import net.minecraft.world.level.block.CropBlock

/** Harvests the grown crops within [radius]. */
class Geomancy(val radius: Double) : SpellScript {
    override fun onSpellCast(context: SpellContext): Boolean {
        context.nearbyBlocks(radius).forEach { pos ->
            val state = context.world.getBlockState(pos)
            val crop = state.block as? CropBlock ?: return@forEach
            // Passing true to destroyBlock drops the crop's items; crops below max age stay in
            // place.
            if (crop.isMaxAge(state)) context.world.destroyBlock(pos, true)
        }
        // Reports success even if nothing was harvested.
        return true
    }

    override val properties get() = propMap(::radius)
}
