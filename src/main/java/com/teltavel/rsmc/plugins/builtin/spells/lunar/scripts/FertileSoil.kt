/*
 * A spell that applies one bonemeal growth to each plant in the cube around the caster that can
 * still grow.
 */
package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.plugins.propMap
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.block.BonemealableBlock

/** Feeds the soil of the plants within [radius], growing each once. */
class FertileSoil(val radius: Double) : SpellScript {
    override fun onSpellCast(context: SpellContext): Boolean {
        // performBonemeal needs a ServerLevel, so the spell fails on the client side.
        val world = context.world as? ServerLevel ?: return false
        context.nearbyBlocks(radius).forEach { pos ->
            val state = world.getBlockState(pos)
            val plant = state.block as? BonemealableBlock ?: return@forEach
            // The validity check runs first, with false as the client flag; plants that cannot
            // grow further, such as fully grown crops, are skipped.
            if (plant.isValidBonemealTarget(world, pos, state, false)) plant.performBonemeal(world, world.random, pos, state)
        }
        // Reports success even if nothing grew.
        return true
    }

    override val properties get() = propMap(::radius)
}
