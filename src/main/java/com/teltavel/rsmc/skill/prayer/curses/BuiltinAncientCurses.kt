/*
 * Registers the ancient curses prayer book, stored under the key "ancientCurses", into the prayer
 * book registry it is given; the book is built with no prayers.
 */
package com.teltavel.rsmc.skill.prayer.curses

import com.teltavel.rsmc.skill.prayer.prayerbook.PrayerBook
import com.teltavel.rsmc.skill.prayer.prayerbook.PrayerBooks
import net.minecraft.network.chat.TranslatableComponent

/**
 * Because the object is itself a function of (PrayerBooks, Map), it can be passed wherever such a
 * callback is expected.
 */
internal object BuiltinAncientCurses : (PrayerBooks, Map<String, Any?>) -> Unit {
    override fun invoke(builtin: PrayerBooks, properties: Map<String, Any?>) {
        builtin["ancientCurses"] = PrayerBook(
            "ancientCurses",
            TranslatableComponent("gui.prayer_book.curses"),
            0,
            listOf(),
        )
    }
}
