/*
 * Delivers item lists to a player's client as a packet, or to the configured drops webhook as a
 * JSON POST. sendRequests builds one embed per tooltip and passes the message to sendRequest,
 * which returns without sending when no webhook is set.
 */
package com.teltavel.rsmc.discord

import com.google.gson.Gson
import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.discord.ItemStackDiscordMessage
import java.net.URL
import java.net.HttpURLConnection
import net.minecraft.network.chat.Component
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraftforge.network.PacketDistributor

object Discord {

    fun sendServerMessage(target: LivingEntity, title: Component, items: List<ItemStack>) {
        // Only server-side players receive the packet; other entities are ignored.
        if (target is ServerPlayer) {
            RSMCPacketHandler.send(PacketDistributor.PLAYER.with{ target }, ItemStackDiscordMessage(title, items))
        }
    }

    fun sendRequests(title: String, tooltips: List<List<String>>) {
        val embeds = tooltips.map {
            val content = it.drop(1)
            // A tooltip's first line becomes the embed title and the rest its description, so
            // ["Sword","Dmg 5","Rare"] gives "Sword" and "Dmg 5\nRare"; each tooltip needs at
            // least one line.
            EmbedObject(it.first(), content.joinToString("\n"))
        }
        sendRequest(DiscordMessageRequest(content = title, embeds = embeds))
    }

    private fun sendRequest(request : DiscordMessageRequest) {
        // An unset value, or the text "null" in any letter case, means no webhook.
        val webhookUrl = RSMCConfig.dropsWebhook.get()?.takeIf { !it.equals("null", true) } ?: return
        val url = URL(webhookUrl)
        val con = url.openConnection() as HttpURLConnection
        with(con) {
            addRequestProperty("Content-Type", "application/json")
            addRequestProperty("User-Agent", "Java-DiscordWebhook-BY-ExampleUser")
            doOutput = true
            requestMethod = "POST"
            outputStream.use {
                it.write(Gson().toJson(request).toByteArray())
                it.flush()
            }
        }
        // Getting the input stream makes the connection read the response, and an error status
        // throws an IOException here.
        con.inputStream.close()
        con.disconnect()
    }
}
