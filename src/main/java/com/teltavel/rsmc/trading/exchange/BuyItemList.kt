/*
 * Shows a fixed list of item stacks as rows of a scrolling list. Each list callback reads its row
 * from items by index, and an index with no item does nothing, so clicks, hovers and drawing never
 * go past the end of the list.
 */
package com.teltavel.rsmc.trading.exchange

import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.screen.RSMCGuiScrollingList
import com.teltavel.rsmc.screen.TooltipDrawer
import net.minecraft.client.Minecraft
import net.minecraft.world.item.ItemStack

/**
 * The scrolling list of items to choose from; a click passes the item to [onClick], hovering shows
 * its tooltip through [parent].
 */
class BuyItemList(
    x: Int,
    y: Int,
    width: Int,
    height: Int,
    private val items: List<ItemStack>,
    private val parent: TooltipDrawer,
    private val onClick: (ItemStack) -> Unit,
) : RSMCGuiScrollingList(x, y, width, height, SLOT_HEIGHT) {

    /**
     * This is the row count the scrolling list works from; an empty list gives no rows.
     */
    override fun getSize() = items.size

    override fun elementClicked(index: Int, button: Int) {
        items.getOrNull(index)?.let(onClick)
    }

    override fun elementMouseOver(poses: PoseStack, index: Int, mouseX: Int, mouseY: Int, screenWidth: Int, screenHeight: Int) {
        items.getOrNull(index)?.let { parent.draw(poses, it, mouseX, mouseY) }
    }

    /**
     * The two draw calls place their content at (x + 1, y + 1) and (x + 20, y + 5) inside a row
     * SLOT_HEIGHT (18) pixels tall.
     */
    override fun renderElement(poses: PoseStack, index: Int, x: Int, y: Int) {
        val stack = items.getOrNull(index) ?: return
        val minecraft = Minecraft.m_91087_()
        minecraft.m_91291_().m_115123_(stack, x + 1, y + 1)
        minecraft.f_91062_.m_92889_(poses, stack.m_41786_(), x + 20f, y + 5f, 0xFFFFFF)
    }

    companion object {
        private const val SLOT_HEIGHT = 18
    }
}
