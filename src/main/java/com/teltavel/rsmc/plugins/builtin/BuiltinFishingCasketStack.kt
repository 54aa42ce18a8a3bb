package com.teltavel.rsmc.plugins.builtin

import net.minecraft.world.item.ItemStack

/**
 * Makes a casket stack the fished casket: it opens as the beginner casket.
 */
internal object BuiltinFishingCasketStack : (ItemStack) -> Unit {
    override fun invoke(stack: ItemStack) {
        // Replaces any casket value already in the tag; a stack without a tag gets one.
        stack.orCreateTag.putString("casket", "beginner")
    }
}
