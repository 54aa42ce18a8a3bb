/*
 * Adds one skill's requirement to a SkillRequirements; unknown skill keys are skipped, and a
 * missing level or exp becomes zero.
 */
package com.teltavel.rsmc.plugins.json.common

import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills

class MapSkillDef(
    val level: Int?,
    val exp: Double?
) {
    fun required(key: String, out: SkillRequirements) {
        val skill = Skills.get(key) ?: return
        out.require(skill, level ?: 0, exp ?: 0.0)
    }
}
