/*
 * Describes one skill requirement: a skill, a minimum level, the experience it gives, and which
 * level counts. canAccess compares the chosen level, effective by default, against the minimum.
 * Def is the nullable loaded form: a missing or unknown skill name yields no requirement, and
 * missing numbers become 0.
 */
package com.teltavel.rsmc.skill

import com.teltavel.rsmc.data.getRsmc
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.LivingEntity

/** One requirement. */
class SkillData(
    val skillBase: SkillBase,
    val level: Int,
    val experience: Double = 0.0,
    val levelSource: (Skill) -> Int = effectiveLevel,
) {
    fun canAccess(entity: LivingEntity): Boolean = levelSource(entity.getRsmc().skills[skillBase]) >= level

    val failureText: Component get() = TranslatableComponent("info.skill.requirement", level, skillBase.displayName)

    fun toDef() = Def(skillBase.name, level, experience)

    class Def(val skill: String?, val level: Int?, val exp: Double?) {
        fun get(): SkillData? = skill?.let { Skills[it] }?.let { SkillData(it, level ?: 0, exp ?: 0.0) }
    }

    companion object {
        val effectiveLevel: (Skill) -> Int = { it.effectiveLevel }
        val currentLevel: (Skill) -> Int = { it.currentLevel }
    }
}
