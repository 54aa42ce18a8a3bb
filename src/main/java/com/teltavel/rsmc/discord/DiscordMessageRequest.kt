/*
 * Webhook message body serialized by Gson, which by default leaves out null fields.
 */
package com.teltavel.rsmc.discord

data class DiscordMessageRequest(val content: String? = null, val username : String? = null, val avatarUrl : String? = null, val tts : Boolean? = null, val embeds: List<EmbedObject>? = null)
