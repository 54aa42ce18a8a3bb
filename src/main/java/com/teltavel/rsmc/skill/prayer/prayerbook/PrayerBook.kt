/*
 * A named, levelled set of prayers that lists each prayer in the Prayer skill guide under the
 * book's display name. Def builds a book from definition fields with parent fallbacks and stores
 * it in PrayerBooks.
 */
package com.teltavel.rsmc.skill.prayer.prayerbook

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.PrayerGuide
import com.teltavel.rsmc.skill.prayer.Prayer
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent

/** A book of prayers, usable from Prayer [level]. */
class PrayerBook(
    val name: String,
    val displayName: Component,
    val level: Int,
    val prayers: List<Prayer>,
) : PluginObject {
    /**
     * Built once, so onRemoved passes the same guide objects that onAdded added.
     */
    private val guides = prayers.map { PrayerGuide(it) }

    /**
     * The category is the display name's resolved string.
     */
    override fun onAdded() = guides.forEach { Skills.PRAYER.skillGuide.addGuide(it, displayName.string) }

    override fun onRemoved() = guides.forEach { Skills.PRAYER.skillGuide.removeGuide(it, displayName.string) }

    class Def(val displayName: String?, val level: Int?, val prayers: List<Prayer.Def>?) : PluginDef<PrayerBook> {
        override fun process(name: String, parent: PrayerBook?, manager: PluginManager) {
            // Prayer defs without a name are dropped. A missing display name uses the book's own
            // name as the translation key.
            PrayerBooks[name] = PrayerBook(
                name,
                displayName?.let { TranslatableComponent(it) } ?: parent?.displayName ?: TranslatableComponent(name),
                level ?: parent?.level ?: 0,
                prayers?.mapNotNull { it.get(manager) } ?: parent?.prayers ?: emptyList(),
            )
        }
    }
}
