/*
 * Colours the three crossbow layers from the stack's crest, paint and trim, each falling back to a
 * fixed default.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.item.getColor
import com.teltavel.rsmc.item.getCrest
import com.teltavel.rsmc.item.getPaint
import com.teltavel.rsmc.item.getTrim
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.world.item.ItemStack

/** Crossbows: layer 0 the oak stock (or crest), 1 the metal limbs (or paint), 2 the trim. */
class CrossbowColor(private val metalColor: Int) : ItemColorDelegate {
    override fun getColor(stack: ItemStack, layer: Int): Int {
        val base = stack.getPaint()?.getColor() ?: metalColor
        return when (layer) {
            // The stock ignores paint: with no crest it uses the first oak wood colour.
            0 -> stack.getCrest()?.getColor() ?: Colors.Wood.oak.first
            1 -> base
            // Unlike the stock, the trim falls back to the painted metal, so an untrimmed painted
            // crossbow shows one colour on layers 1 and 2.
            2 -> stack.getTrim()?.getColor() ?: base
            else -> 0xFFFFFF
        }
    }
}
