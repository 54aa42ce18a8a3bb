package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.item.getColor
import com.teltavel.rsmc.item.getPaint
import com.teltavel.rsmc.item.getTrim
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.world.item.ItemStack

/** Claws have no handle: layer 0 the metal (or paint), layer 1 the trim. */
class ClawColor(private val defaultColor: Int) : ItemColorDelegate {
    override fun getColor(stack: ItemStack, layer: Int): Int {
        val base = stack.getPaint()?.getColor() ?: defaultColor
        // Any layer other than 1 uses the base, so layers above 1 also take the metal or paint
        // colour.
        return if (layer == 1) stack.getTrim()?.getColor() ?: base else base
    }
}
