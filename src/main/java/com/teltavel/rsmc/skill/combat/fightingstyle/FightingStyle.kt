/*
 * Names a fighting style and scales a weapon's attack time by it.
 */
package com.teltavel.rsmc.skill.combat.fightingstyle

import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import java.util.Locale

/** How an entity fights. */
enum class FightingStyle(private val attackTimeScale: Double) {
    ACCURATE(1.0),
    AGGRESSIVE(1.0),
    DEFENSIVE(1.0),
    /**
     * Only RAPID shortens the time.
     */
    RAPID(0.8);

    val displayName: Component get() = TranslatableComponent("fighting_style.rsmc.${name.lowercase(Locale.ROOT)}")

    /**
     * The scaled time is cut toward zero: RAPID turns 13 into 10.
     */
    fun getAttackTime(baseAttackTime: Long): Long = (baseAttackTime * attackTimeScale).toLong()
}
