package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.item.getColor
import com.teltavel.rsmc.item.getPaint
import com.teltavel.rsmc.item.getTrim
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.world.item.ItemStack

/** Bows: layer 0 the wood (or paint), layer 1 the trim over a white string. */
class BowColor(private val woodColor: Int) : ItemColorDelegate {
    override fun getColor(stack: ItemStack, layer: Int): Int = when (layer) {
        0 -> stack.getPaint()?.getColor() ?: woodColor
        // Trim overrides only the string. With no trim the string stays white rather than taking
        // the paint.
        1 -> stack.getTrim()?.getColor() ?: 0xFFFFFF
        else -> 0xFFFFFF
    }
}
