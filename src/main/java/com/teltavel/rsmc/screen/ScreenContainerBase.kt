/*
 * Shared base for the menu screens: a texture named from a short key, a size taken from
 * constructor values, buttons that press menu button ids, and drawing. The background pass draws
 * the texture and an optional progress bar, the label pass draws the title and the inventory
 * title, and m_6305_ calls them in a fixed order. Subclasses override progress to show the bar and
 * add buttons through menuButton.
 */
package com.teltavel.rsmc.screen

import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.components.Button
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen
import net.minecraft.client.renderer.GameRenderer
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.inventory.AbstractContainerMenu

/** A menu's screen. */
abstract class ScreenContainerBase<T : AbstractContainerMenu>(
    menu: T,
    playerInventory: Inventory,
    title: Component,
    texture: String,
    width: Int = 176,
    height: Int = 166,
) : AbstractContainerScreen<T>(menu, playerInventory, title) {
    /**
     * The key "bank", for example, gives rsmc:textures/gui/container/bank.png.
     */
    private val texture = ResourceLocation("rsmc", "textures/gui/container/$texture.png")

    /**
     * These values are set once here and are used for every later position: button placement,
     * label placement and the texture region drawn.
     */
    init {
        f_97726_ = width
        f_97727_ = height
    }

    /** The progress bar's fill from 0 to 1, or null for a screen without one. */
    protected open val progress: Float? get() = null

    /** A button that presses menu button id, here and on the server. */
    protected fun menuButton(x: Int, y: Int, width: Int, key: String, id: Int) =
        Button(f_97735_ + x, f_97736_ + y, width, 20, TranslatableComponent(key)) { pressMenuButton(id) }

    /**
     * Nothing happens without an f_91074_ player. The menu's m_6366_ runs here first, and only
     * when it returns true is the same id passed on through f_91072_ with the menu's f_38840_.
     */
    protected fun pressMenuButton(id: Int) {
        val minecraft = Minecraft.m_91087_()
        val player = minecraft.f_91074_ ?: return
        if (f_97732_.m_6366_(player, id)) minecraft.f_91072_?.m_105208_(f_97732_.f_38840_, id)
    }

    override fun m_7286_(poses: PoseStack, partialTicks: Float, mouseX: Int, mouseY: Int) {
        RenderSystem.m_157427_ { GameRenderer.m_172817_() }
        RenderSystem.m_157429_(1f, 1f, 1f, 1f)
        RenderSystem.m_157456_(0, texture)
        // Draws the f_97726_ by f_97727_ region from the texture's corner; the bar after it is
        // progress times 24 pixels wide, so 0.5 gives 12.
        m_93228_(poses, f_97735_, f_97736_, 0, 0, f_97726_, f_97727_)
        // The bar piece comes from texture position (176, 0), 17 pixels tall and up to 24 wide.
        progress?.let { m_93228_(poses, f_97735_ + 76, f_97736_ + 35, 176, 0, (it * 24).toInt(), 17) }
    }

    override fun m_7027_(poses: PoseStack, mouseX: Int, mouseY: Int) {
        ScreenUtils.drawCenteredString(f_96547_, poses, f_96539_, f_97726_ / 2, 4, 0x404040)
        // The inventory label sits 94 pixels above the bottom: y 72 for height 166 and y 128 for
        // height 222.
        f_96547_.m_92889_(poses, f_169604_, 8.0f, (f_97727_ - 94).toFloat(), 0x404040)
    }

    /**
     * m_7333_ is drawn first so that super and m_7025_ draw on top of it.
     */
    override fun m_6305_(poses: PoseStack, mouseX: Int, mouseY: Int, partialTicks: Float) {
        m_7333_(poses)
        super.m_6305_(poses, mouseX, mouseY, partialTicks)
        m_7025_(poses, mouseX, mouseY)
    }
}
