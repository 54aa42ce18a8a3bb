/*
 * Base for a fixed-height list inside a screen; subclasses supply the element count, rendering,
 * click handling and hover handling. currentScroll is the index of the first visible element and
 * is shared by drawing and scrolling. drawScreen must run before mouseClicked, because it
 * recomputes hoveredIndex each frame, and clicks go only to the element hovered in the last draw.
 */
package com.teltavel.rsmc.screen

import com.mojang.blaze3d.vertex.PoseStack

import kotlin.math.sign

import net.minecraft.client.gui.Gui
import net.minecraft.client.gui.screens.Screen

abstract class RSMCGuiScrollingList(
        private val xPos: Int,
        private val yPos: Int,
        val listWidth: Int,
        private val listHeight: Int,
        private val slotHeight: Int
) {

    private var currentScroll: Int = 0
    /**
     * Null when the last draw found no hovered slot.
     */
    private var hoveredIndex: Int? = null

    abstract fun getSize(): Int

    abstract fun elementClicked(index: Int, button: Int)

    abstract fun elementMouseOver(poses: PoseStack, index: Int, mouseX: Int, mouseY: Int, screenWidth: Int, screenHeight: Int)

    abstract fun renderElement(poses: PoseStack, index: Int, x: Int, y: Int)

    fun mouseScrolled(left: Int, top: Int, mouseX: Double, mouseY: Double, amount: Double): Boolean {
        val listLeft = xPos + left
        val listRight = listLeft + listWidth
        val listTop = yPos + top
        val listBottom = listTop + listHeight
        // All edges are inclusive; outside the list the scroll is left to other handlers.
        if (mouseX < listLeft || mouseX > listRight || mouseY < listTop || mouseY > listBottom) return false

        // Integer division hides a partial slot: a listHeight of 50 and a slotHeight of 12 give 4
        // visible items.
        val itemsInView = listHeight / slotHeight
        val size = getSize()
        if (size <= itemsInView) return false

        val scrollMultiplier = if (Screen.m_96637_()) 10 else 1
        // Only the sign of amount counts. With a size of 20, 4 in view and a scroll of 15, an
        // amount of -1 with multiplier 10 gives 25, which is clamped to 16.
        currentScroll = (currentScroll - scrollMultiplier * amount.sign.toInt())
                .coerceIn(0, size - itemsInView)
        return true
    }

    fun mouseClicked(button: Int): Boolean {
        hoveredIndex?.let { index ->
            elementClicked(index, button)
            return true
        }
        return false
    }

    fun drawScreen(poses: PoseStack, left: Int, top: Int, mouseX: Int, mouseY: Int, screenWidth: Int, screenHeight: Int) {
        hoveredIndex = null
        val slotLeft = left + xPos
        val slotRight = slotLeft + listWidth
        val itemsInView = listHeight / slotHeight
        val size = getSize()
        // Resets the scroll when the list shrinks to fit, so no stale offset hides the first
        // elements.
        if (size <= itemsInView) currentScroll = 0

        for (index in 0 until itemsInView) {
            val elemIndex = index + currentScroll
            if (elemIndex >= size) continue

            val slotTop = top + yPos + index * slotHeight
            renderElement(poses, elemIndex, slotLeft, slotTop)

            val slotBottom = slotTop + slotHeight
            // The ranges are inclusive, so a mouse on a shared border matches two slots, and the
            // later slot wins.
            if (mouseX in slotLeft..slotRight && mouseY in slotTop..slotBottom) {
                hoveredIndex = elemIndex
                Gui.m_93172_(poses, slotLeft, slotTop, slotRight, slotBottom, 0x30FFFFFF)
            }
        }

        hoveredIndex?.let { hovered ->
            elementMouseOver(poses, hovered, mouseX, mouseY, screenWidth, screenHeight)
        }
    }
}
