package com.teltavel.rsmc.util

import com.teltavel.rsmc.discord.Discord

/**
 * Posts a plain announcement to the drops webhook; an empty webhook setting sends nothing.
 */
fun sendDiscordMessage(message: String) = Discord.sendRequests(message, emptyList())
