/*
 * Draws the book's prayers as 16-pixel icons in rows of nine, with a yellow backdrop behind each
 * prayer whose name is in book.prayer.prayers and a tooltip under the mouse. Clicking an icon
 * presses the menu button whose id is that prayer's index. iconX and iconY are used both for
 * drawing and for hit tests, so the click areas line up with the icons.
 */
package com.teltavel.rsmc.screen

import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.container.ContainerPrayerBook
import net.minecraft.client.gui.GuiComponent
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.player.Inventory

/** The prayer book. */
class ScreenPrayerBook(private val book: ContainerPrayerBook, playerInventory: Inventory, title: Component) :
    ScreenContainerBase<ContainerPrayerBook>(book, playerInventory, title, "prayer_book") {

    /**
     * Cells are 18 pixels apart; prayer 10 is in column 1, row 1, at +26 and +36 from the screen's
     * corner.
     */
    private fun iconX(i: Int) = f_97735_ + 8 + (i % COLUMNS) * 18
    private fun iconY(i: Int) = f_97736_ + 18 + (i / COLUMNS) * 18

    override fun m_6305_(poses: PoseStack, mouseX: Int, mouseY: Int, partialTicks: Float) {
        super.m_6305_(poses, mouseX, mouseY, partialTicks)
        // The highlight is 18 pixels square, one pixel past each edge of the icon.
        book.prayers.forEachIndexed { i, prayer ->
            if (prayer.name in book.prayer.prayers) GuiComponent.m_93172_(poses, iconX(i) - 1, iconY(i) - 1, iconX(i) + 17, iconY(i) + 17, 0x80FFFF00.toInt())
            RenderSystem.m_157456_(0, prayer.icon)
            GuiComponent.m_93133_(poses, iconX(i), iconY(i), 0f, 0f, 16, 16, 16, 16)
            if (mouseX in iconX(i) until iconX(i) + 16 && mouseY in iconY(i) until iconY(i) + 16) {
                m_96597_(poses, listOf(prayer.displayName, prayer.description), mouseX, mouseY)
            }
        }
    }

    override fun m_6375_(x: Double, y: Double, button: Int): Boolean {
        // The id sent is the prayer's position in book.prayers; a click outside every icon goes on
        // to super.
        book.prayers.indices.find { x.toInt() in iconX(it) until iconX(it) + 16 && y.toInt() in iconY(it) until iconY(it) + 16 }?.let {
            pressMenuButton(it)
            return true
        }
        return super.m_6375_(x, y, button)
    }

    companion object {
        private const val COLUMNS = 9
    }
}
