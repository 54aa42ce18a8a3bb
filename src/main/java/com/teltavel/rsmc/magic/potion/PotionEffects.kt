/*
 * A string-keyed registry of potion effects; add builds a PotionEffect from a display name and one
 * script, then stores it under the id.
 */
package com.teltavel.rsmc.magic.potion

import com.teltavel.rsmc.plugins.api.data.StringValueDataManager
import net.minecraft.network.chat.Component

object PotionEffects : StringValueDataManager<PotionEffect>("potions", PotionEffect.Def::class) {
    fun add(id: String, displayName: Component, script: PotionScript) {
        set(id, PotionEffect(displayName, listOf(script)))
    }
}
