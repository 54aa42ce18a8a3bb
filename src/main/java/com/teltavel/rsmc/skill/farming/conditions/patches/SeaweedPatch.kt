package com.teltavel.rsmc.skill.farming.conditions.patches

import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items

/** Seaweed grows on a single block of sand. */
object SeaweedPatch : FarmingPatch {
    /**
     * A getter, so each read builds a new list and a new stack.
     */
    override val layout: List<Array<ItemStack>> get() = listOf(arrayOf(ItemStack(Items.SAND)))
}
