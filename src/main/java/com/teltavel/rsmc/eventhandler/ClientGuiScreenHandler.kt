/*
 * Client-side hook: after the inventory screen builds its widgets, a button is added whose press
 * only sends a message, so the opening itself is left to the server.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.packets.OpenEquipmentMessage
import com.teltavel.rsmc.packets.RSMCPacketHandler
import net.minecraft.client.gui.components.Button
import net.minecraft.client.gui.screens.inventory.InventoryScreen
import net.minecraft.network.chat.TranslatableComponent
import net.minecraftforge.client.event.ScreenEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/**
 * Puts an equipment button on the player's inventory screen; pressing it opens the equipment menu.
 */
object ClientGuiScreenHandler {
    @SubscribeEvent
    fun onInit(event: ScreenEvent.InitScreenEvent.Post) {
        val screen = event.screen as? InventoryScreen ?: return
        // The button is placed from the screen centre, so on a 427 by 240 screen the 80x20
        // button's corner is at (125, 14).
        event.addListener(Button(screen.width / 2 - 88, screen.height / 2 - 106, 80, 20, TranslatableComponent("gui.equipment")) {
            RSMCPacketHandler.sendToServer(OpenEquipmentMessage)
        })
    }
}
