package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.item.getColor
import com.teltavel.rsmc.item.getCrest
import com.teltavel.rsmc.item.getPaint
import com.teltavel.rsmc.item.getTrim
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.world.item.ItemStack

/** Armour: layer 0 the metal (or paint), 1 the trim, 2 the crest, each falling back to the base. */
class ArmorColor(private val defaultColor: Int) : ItemColorDelegate {
    override fun getColor(stack: ItemStack, layer: Int): Int {
        // Paint replaces the metal colour for every layer, so a missing trim or crest falls back
        // to the painted colour.
        val base = stack.getPaint()?.getColor() ?: defaultColor
        return when (layer) {
            1 -> stack.getTrim()?.getColor() ?: base
            2 -> stack.getCrest()?.getColor() ?: base
            else -> base
        }
    }
}
