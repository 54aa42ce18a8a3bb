/*
 * The server sends a title and a list of item stacks to one client. That client renders each
 * stack's tooltip to plain text and passes the title and tooltips on to Discord.sendRequests.
 */
package com.teltavel.rsmc.packets.discord

import com.teltavel.rsmc.discord.Discord
import com.teltavel.rsmc.packets.GenericPacketHandler
import net.minecraft.client.Minecraft
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.network.chat.Component
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.TooltipFlag

/**
 * Asks a player's client for the tooltips of announced items; the client posts them, one embed per
 * item, under the title.
 */
class ItemStackDiscordMessage(private val title: Component, private val items: List<ItemStack>) {
    companion object : GenericPacketHandler<ItemStackDiscordMessage>() {
        override fun getMessageClass() = ItemStackDiscordMessage::class.java

        override fun encode(packet: ItemStackDiscordMessage, buffer: FriendlyByteBuf) {
            buffer.writeComponent(packet.title)
            // The count goes first so that decode knows how many items to read.
            buffer.writeInt(packet.items.size)
            packet.items.forEach { buffer.writeItem(it) }
        }

        override fun decode(buffer: FriendlyByteBuf) =
            ItemStackDiscordMessage(buffer.readComponent(), List(buffer.readInt()) { buffer.readItem() })

        override fun handleClient(packet: ItemStackDiscordMessage) {
            val player = Minecraft.getInstance().player
            // Each stack becomes a list of tooltip lines as plain strings, in normal, not
            // advanced, tooltip mode.
            val tooltips = packet.items.map { stack -> stack.getTooltipLines(player, TooltipFlag.Default.NORMAL).map { it.string } }
            Discord.sendRequests(packet.title.string, tooltips)
        }
    }
}
