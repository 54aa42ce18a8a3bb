package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.item.plugin.sets.ItemSets
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.world.item.ItemStack

/** An item set takes its base and trim colours from the set named in its "set" tag. */
object ItemSetColor : ItemColorDelegate {
    override fun getColor(stack: ItemStack, layer: Int): Int {
        // With no tag, or a name ItemSets does not resolve, every layer is white. Only layers 0
        // and 1 are tinted.
        val set = stack.tag?.getString("set")?.let { ItemSets[it] } ?: return 0xFFFFFF
        return when (layer) {
            0 -> set.baseColor
            1 -> set.trimColor
            else -> 0xFFFFFF
        }
    }
}
