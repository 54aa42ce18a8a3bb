/*
 * Screen for an item-backed inventory container, with a 176 by 184 panel. After drawing the base
 * texture, it tiles one 18-pixel slot background per slot of itemStackInventory, so the drawn grid
 * matches that inventory's slot count. The title and second label are placed at fixed offsets from
 * xSize and ySize.
 */
package com.teltavel.rsmc.screen

import com.teltavel.rsmc.container.ContainerItemInventory
import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen
import net.minecraft.client.renderer.GameRenderer
import net.minecraft.network.chat.Component
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.player.Inventory
import kotlin.math.ceil
import kotlin.math.min

class ScreenItemInventory(private val containerItemInventory: ContainerItemInventory, playerInventory: Inventory, name: Component) : AbstractContainerScreen<ContainerItemInventory>(containerItemInventory, playerInventory, name) {

    companion object {
        private val GUI_TEXTURE = ResourceLocation("rsmc", "textures/gui/container/pouch.png")
    }

    init {
        f_97726_ = 176
        f_97727_ = 184
    }

    override fun m_7286_(poses: PoseStack, partialTicks: Float, mouseX: Int, mouseY: Int) {
        RenderSystem.m_157427_ { GameRenderer.m_172817_() }
        RenderSystem.m_157429_(1f, 1f, 1f, 1f)
        RenderSystem.m_157456_(0, GUI_TEXTURE)
        m_93228_(poses, guiLeft, guiTop, 0, 0, this.xSize, this.ySize)

        val slots = containerItemInventory.itemStackInventory.slots
        // Rows are slots / 9 rounded up: 20 slots give 3 rows, and 0 slots give 0 rows, so no
        // tiles are drawn.
        val rows = ceil(slots / 9.0).toInt()

        // Draw one slot background per inventory slot, nine to a row
        for (i in 0 until rows) {
            // Only the last row holds the remainder: with 20 slots, rows 0 and 1 take 9 each and
            // row 2 takes 2.
            val slotCount = min(slots - (i * 9), 9)
            for (j in 0 until slotCount) {
                // Each tile is copied from texture offset 176,0 at 18 by 18. The first sits at
                // guiLeft+7, guiTop+11, and each column or row steps 18.
                m_93228_(poses, j * 18 + guiLeft + 7, i * 18 + guiTop + 11, 176, 0, 18, 18)
            }
        }
    }

    override fun m_7027_(poses: PoseStack, mouseX: Int, mouseY: Int) {
        ScreenUtils.drawCenteredString(f_96547_, poses, f_96539_, xSize / 2, 4, 0x404040)
        // With ySize at 184, y is 184 - 96 + 2 = 90.
        f_96547_.m_92889_(poses, f_169604_, 8.0f, (ySize - 96 + 2).toFloat(), 0x404040)
    }

    override fun m_6305_(poses: PoseStack, mouseX: Int, mouseY: Int, partialTicks: Float) {
        m_7333_(poses)
        super.m_6305_(poses, mouseX, mouseY, partialTicks)
        m_7025_(poses, mouseX, mouseY)
    }
}
