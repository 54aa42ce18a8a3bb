package com.teltavel.rsmc.screen

import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.world.item.ItemStack

/** A screen that can draw an item stack's tooltip, for the widgets on it. */
interface TooltipDrawer {
    fun draw(poses: PoseStack, stack: ItemStack, mouseX: Int, mouseY: Int)
}
