package com.teltavel.rsmc.skill.guide

import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.network.chat.Component
import net.minecraft.world.item.ItemStack

/** A guide's icon stack and the title shown beside it. */
class TitledIcon(val stack: ItemStack, val title: Component = stack.m_41786_()) {
    /**
     * Draws the stack and title but no level; the caller draws that.
     */
    fun render(poses: PoseStack, x: Int, y: Int) {
        Guide.renderStackOnly(x, y, stack)
        Guide.renderTitle(poses, x, y, title)
    }
}
