/*
 * Draws a row of SpellBookManager.SLOTS bound-spell slots, with the selected one highlighted, and
 * below it a nine-column grid of every spell in MagicSpells, each with a tooltip. Clicking a slot
 * sets the selected index on the client and sends SetSelectedSpellIndex; clicking a spell presses
 * the menu button whose id is its index in the list. The slot row is tested before the grid.
 */
package com.teltavel.rsmc.screen

import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.container.ContainerSpellBook
import com.teltavel.rsmc.data.SpellBookManager
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.spells.SetSelectedSpellIndex
import net.minecraft.client.gui.GuiComponent
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.player.Inventory

/** The spell book. */
class ScreenSpellBook(private val book: ContainerSpellBook, playerInventory: Inventory, title: Component) :
    ScreenContainerBase<ContainerSpellBook>(book, playerInventory, title, "spell_book") {

    /**
     * A new list is built on each access; the spells' order in it is the order that the menu
     * button ids refer to.
     */
    private val spells get() = MagicSpells.allItems.toList()

    /**
     * Slots sit in a single row 18 pixels apart, with their icons at y + 18.
     */
    private fun slotX(i: Int) = f_97735_ + 8 + i * 18
    private fun spellX(i: Int) = f_97735_ + 8 + (i % COLUMNS) * 18
    /**
     * The grid starts 40 pixels down; spell 9 is in row 1 at y + 58.
     */
    private fun spellY(i: Int) = f_97736_ + 40 + (i / COLUMNS) * 18

    override fun m_6305_(poses: PoseStack, mouseX: Int, mouseY: Int, partialTicks: Float) {
        super.m_6305_(poses, mouseX, mouseY, partialTicks)
        val bound = book.spellBook.getBoundSpells()
        for (i in 0 until SpellBookManager.SLOTS) {
            // The highlight covers y + 17 to y + 35, one pixel around the 16-pixel slot icon.
            if (i == book.spellBook.selectedSpellIndex) GuiComponent.m_93172_(poses, slotX(i) - 1, f_97736_ + 17, slotX(i) + 17, f_97736_ + 35, 0x80FFFFFF.toInt())
            // bound[i] can be null, which leaves that slot empty.
            bound[i]?.render(poses, slotX(i), f_97736_ + 18)
        }
        spells.forEachIndexed { i, spell ->
            spell.render(poses, spellX(i), spellY(i))
            if (mouseX in spellX(i) until spellX(i) + 16 && mouseY in spellY(i) until spellY(i) + 16) m_96597_(poses, spell.tooltip, mouseX, mouseY)
        }
    }

    override fun m_6375_(x: Double, y: Double, button: Int): Boolean {
        for (i in 0 until SpellBookManager.SLOTS) {
            if (x.toInt() in slotX(i) until slotX(i) + 16 && y.toInt() in f_97736_ + 18 until f_97736_ + 34) {
                // Set on the client as well so that the highlight moves at once, before the server
                // is told.
                book.spellBook.selectedSpellIndex = i
                RSMCPacketHandler.sendToServer(SetSelectedSpellIndex(i))
                return true
            }
        }
        for (i in spells.indices) {
            if (x.toInt() in spellX(i) until spellX(i) + 16 && y.toInt() in spellY(i) until spellY(i) + 16) {
                // The spell's index in the current list is used as the menu button id.
                pressMenuButton(i)
                return true
            }
        }
        return super.m_6375_(x, y, button)
    }

    companion object {
        private const val COLUMNS = 9
    }
}
