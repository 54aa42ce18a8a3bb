/*
 * Screen for the crucible container. It draws the panel texture and then a progress bar whose
 * width comes from the container's progressFloat, recomputed on every background draw. The title
 * and a second label are drawn at fixed offsets from xSize and ySize.
 */
package com.teltavel.rsmc.screen

import com.teltavel.rsmc.container.ContainerCrucible
import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen
import net.minecraft.client.renderer.GameRenderer
import net.minecraft.network.chat.Component
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.player.Inventory

class ScreenPotionCrucible(private val crucible: ContainerCrucible, playerInventory: Inventory, name: Component) : AbstractContainerScreen<ContainerCrucible>(crucible, playerInventory, name) {

    companion object {
        private val GUI_TEXTURE = ResourceLocation("rsmc", "textures/gui/container/potion_crucible.png")
    }

    override fun m_6305_(poses: PoseStack, mouseX: Int, mouseY: Int, partialTicks: Float) {
        m_7333_(poses)
        super.m_6305_(poses, mouseX, mouseY, partialTicks)
        m_7025_(poses, mouseX, mouseY)
    }

    override fun m_7286_(poses: PoseStack, partialTicks: Float, mouseX: Int, mouseY: Int) {
        RenderSystem.m_157427_ { GameRenderer.m_172817_() }
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F)
        RenderSystem.m_157456_(0, GUI_TEXTURE)
        m_93228_(poses, guiLeft, guiTop, 0, 0, xSize, ySize)
        // The bar is copied from texture offset 176,0, 17 high, and placed at guiLeft+76,
        // guiTop+35. Its width comes from getProgressLevel, so zero progress draws a zero-width
        // region.
        m_93228_(poses, guiLeft + 76, guiTop + 35, 176, 0, getProgressLevel(), 17)
    }

    override fun m_7027_(poses: PoseStack, mouseX: Int, mouseY: Int) {
        ScreenUtils.drawCenteredString(f_96547_, poses, f_96539_, xSize / 2, 4, 0x404040)
        f_96547_.m_92889_(poses, f_169604_, 8.0f, (ySize - 96 + 2).toFloat(), 0x404040)
    }

    private fun getProgressLevel(): Int {
        // Scales progress to at most 24 wide, truncating toward zero. For example, 0.5 gives 12,
        // 0.99 gives 23, and 24 is reached only at 1.0.
        return (crucible.progressFloat * 24).toInt()
    }
}
