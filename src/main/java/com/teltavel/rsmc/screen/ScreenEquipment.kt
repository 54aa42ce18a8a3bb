/*
 * Client screen for an equipment container. It draws the panel, the title, the fighting style name
 * and a scrolling list of stat bonuses, and adds a button beside the panel that flips the player's
 * injectDrops flag. A click changes the flag on player.rsmc, sends the new value to the server in
 * SetInjectDrops, then rebuilds the label and resizes the button from it. The stats list calls
 * back into statsSource each time it needs rows, so it follows the current equipment without being
 * rebuilt.
 */
package com.teltavel.rsmc.screen

import com.teltavel.rsmc.container.ContainerEquipment
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetInjectDrops
import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.components.Button
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen
import net.minecraft.client.player.LocalPlayer
import net.minecraft.client.renderer.GameRenderer
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.player.Inventory

class ScreenEquipment(private val equipment: ContainerEquipment, playerInventory: Inventory, name: Component) : AbstractContainerScreen<ContainerEquipment>(equipment, playerInventory, name) {

    /**
     * Placed at 80,14. The lambda runs again on every size query and row render, so each read sees
     * current stats.
     */
    private val statsList = ScreenEquipmentStatsList(80, 14) { statsSource(playerInventory) }

    /**
     * Assigned once in init, but only added to the screen in m_7856_ through setLocationAndAdd.
     */
    private val buttonToggleDrops: Button

    companion object {
        private val GUI_TEXTURE = ResourceLocation("rsmc", "textures/gui/container/equipment.png")
    }

    init {
        f_96547_ = Minecraft.m_91087_().f_91062_
        // The position 6,15 and width 100 are placeholders: the width is replaced just below and
        // the position is overwritten in m_7856_.
        buttonToggleDrops = Button(6, 15, 100, 20, getInjectDropsTitle()) {
            val rsmc = player.rsmc
            // The flag is flipped locally first so that getInjectDropsTitle already reads the new
            // value. The packet carries the resulting value, not a toggle request.
            rsmc.injectDrops = !rsmc.injectDrops

            RSMCPacketHandler.sendToServer(SetInjectDrops(rsmc.injectDrops))
            it.m_93666_(getInjectDropsTitle())
            adjustWidthToMessage(it)
        }
        // Needed once here because the width of 100 given in the constructor ignores the label's
        // length.
        adjustWidthToMessage(buttonToggleDrops)

        f_97726_ = 176
        f_97727_ = 244
    }

    private fun adjustWidthToMessage(button: Button) {
        // Width is the label measured through f_96547_ plus 20 of padding, so a label measuring 74
        // gives a 94-wide button.
        button.m_93674_(f_96547_.m_92852_(button.m_6035_()) + 20)
    }

    /**
     * Asserted non-null, so reading it before a local player exists throws NullPointerException.
     */
    private val player: LocalPlayer
        get() = Minecraft.m_91087_().f_91074_!!

    /**
     * Nests a key ending in inject or drop inside gui.equipment.drops. It reads the flag at call
     * time, so it must be called after the flag changes.
     */
    private fun getInjectDropsTitle() =
            TranslatableComponent("gui.equipment.drops", TranslatableComponent(
                    "gui.equipment.drops.${if (player.rsmc.injectDrops) "inject" else "drop" }"))

    /**
     * The coordinates are written before the button is passed to m_142416_. Each run of m_7856_
     * recomputes them from the current guiLeft and guiTop.
     */
    private fun setLocationAndAdd(button: Button, newX: Int, newY: Int) {
        button.f_93620_ = newX
        button.f_93621_ = newY

        m_142416_(button)
    }

    override fun m_7856_() {
        super.m_7856_()

        // With f_97726_ set to 176, the button sits 182 right of guiLeft, level with guiTop.
        setLocationAndAdd(buttonToggleDrops, guiLeft + f_97726_ + 6, guiTop)
    }

    override fun m_6050_(mouseX: Double, mouseY: Double, amount: Double): Boolean {
        // Scrolling goes only to statsList, and its result is returned unchanged. The superclass
        // is never consulted.
        return statsList.mouseScrolled(guiLeft, guiTop, mouseX, mouseY, amount)
    }

    override fun m_7286_(poses: PoseStack, partialTicks: Float, mouseX: Int, mouseY: Int) {
        RenderSystem.m_157427_ { GameRenderer.m_172817_() }
        RenderSystem.m_157429_(1f, 1f, 1f, 1f)
        RenderSystem.m_157456_(0, GUI_TEXTURE)
        m_93228_(poses, f_97735_, f_97736_, 0, 0, f_97726_, f_97727_)
    }

    override fun m_7027_(poses: PoseStack, mouseX: Int, mouseY: Int) {
        // The title and the fighting style name share the centre x of 176 / 2 = 88. The style name
        // sits 136 down, in red 0xff0000.
        ScreenUtils.drawCenteredString(f_96547_, poses, this.f_96539_, f_97726_ / 2, 4, 0x404040)
        val fightingStyle = equipment.equipment.fightingStyle.displayName
        ScreenUtils.drawCenteredString(f_96547_, poses, fightingStyle, f_97726_ / 2, 136, 0xff0000)

        // With the 244 set in init, y is 244 - 94 = 150.
        f_96547_.m_92889_(poses, f_169604_, 8.0f, (f_97727_ - 94).toFloat(), 0x404040)
    }

    override fun m_6305_(poses: PoseStack, mouseX: Int, mouseY: Int, partialTicks: Float) {
        m_7333_(poses)
        super.m_6305_(poses, mouseX, mouseY, partialTicks)
        // Drawn after the superclass call, using f_97735_ and f_97736_ as its origin.
        statsList.drawScreen(poses, f_97735_, f_97736_, mouseX, mouseY, f_96543_, f_96544_)
        m_7025_(poses, mouseX, mouseY)
    }
}
