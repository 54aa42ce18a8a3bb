package com.teltavel.rsmc.discord

/**
 * One embed of a webhook message; field names follow the webhook JSON keys.
 */
data class EmbedObject(val title: String? = null, val description: String? = null, val author: Author? = null)
