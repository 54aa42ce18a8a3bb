package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.item.ItemBanknote
import com.teltavel.rsmc.library.Tints
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.world.item.ItemStack

/** The note (layer 0) stays white; the picture (layer 1) takes the noted item's own first colour. */
object BanknoteColor : ItemColorDelegate {
    override fun getColor(stack: ItemStack, layer: Int): Int {
        if (layer == 0) return 0xFFFFFF
        // A note with no held item, or a held item with no tint, shows a white picture.
        val held = ItemBanknote.getHeldItem(stack) ?: return 0xFFFFFF
        return Tints.getColor(held, 0) ?: 0xFFFFFF
    }
}
