package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.item.plugin.casket.Caskets
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.world.item.ItemStack

/** A casket takes its base, trim and lock colours from the casket named in its "casket" tag. */
object CasketColor : ItemColorDelegate {
    override fun getColor(stack: ItemStack, layer: Int): Int {
        // With no tag, or a name Caskets does not resolve, every layer is white. Layers above 2
        // are always white.
        val casket = stack.tag?.getString("casket")?.let { Caskets[it] } ?: return 0xFFFFFF
        return when (layer) {
            0 -> casket.baseColor
            1 -> casket.trimColor
            2 -> casket.lockColor
            else -> 0xFFFFFF
        }
    }
}
