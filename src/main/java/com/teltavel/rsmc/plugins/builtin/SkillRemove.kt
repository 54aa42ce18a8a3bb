/*
 * A drop script that turns its drop off for rollers who already meet the requirements, the
 * negation of SkillRequired's check. properties writes the requirements out as skill defs, which
 * the nested Provider reads back to rebuild the script.
 */
package com.teltavel.rsmc.plugins.builtin

import com.teltavel.rsmc.droptable.DropScript
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.plugins.api.script.BuiltinProvider
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.scripts.toMapSkillDef
import com.teltavel.rsmc.skill.SkillRequirements

/**
 * The drop stops once its roller meets [requirements].
 */
class SkillRemove(private val requirements: SkillRequirements) : DropScript {
    override fun isValid(context: DropTableContext) = !requirements.canAccess(context.attacker)

    override val properties: Map<String, Any> get() = mapOf("skills" to requirements.toMapSkillDef())

    class Provider(val skills: Map<String, MapSkillDef>?) : BuiltinProvider<SkillRemove> {
        // A def without skills still builds a script, with empty requirements.
        override fun getScript() = SkillRemove(skills?.resolve() ?: SkillRequirements())
    }
}
