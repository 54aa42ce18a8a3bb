package com.teltavel.rsmc.scripts

import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TextComponent

/** A yes/no answer with an optional message for the player. */
class BooleanMessage(val success: Boolean, val message: Component? = null) {
    /** The JSON form a script returns. */
    class Provider(val success: Boolean?, val message: String?) {
        /**
         * A missing success counts as false; a missing message stays null.
         */
        val booleanMessage get() = BooleanMessage(success == true, message?.let { TextComponent(it) })
    }
}
