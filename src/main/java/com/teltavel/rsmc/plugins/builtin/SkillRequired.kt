/*
 * Gates a drop on the roller meeting skill requirements and, when the drop yields items, applies
 * the requirements' experience to that roller. properties and the nested Provider convert between
 * the script and its JSON skill defs, so a script that is written out can be read back.
 */
package com.teltavel.rsmc.plugins.builtin

import com.teltavel.rsmc.droptable.DropScript
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.provider.DropResult
import com.teltavel.rsmc.plugins.api.script.BuiltinProvider
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.scripts.toMapSkillDef
import com.teltavel.rsmc.skill.SkillRequirements

/**
 * The drop can be rolled only by someone who meets [requirements], and gives their experience when
 * it gives anything.
 */
class SkillRequired(private val requirements: SkillRequirements) : DropScript {
    override fun isValid(context: DropTableContext) = requirements.canAccess(context.attacker)

    override fun onDrop(context: DropTableContext, result: DropResult) {
        // A roll that produced no stacks awards no experience, even though the roller passed
        // isValid.
        if (result.items.isNotEmpty()) requirements.applyAll(context.attacker)
    }

    override val properties: Map<String, Any> get() = mapOf("skills" to requirements.toMapSkillDef())

    class Provider(val skills: Map<String, MapSkillDef>?) : BuiltinProvider<SkillRequired> {
        // Missing skills give empty requirements rather than a failed script.
        override fun getScript() = SkillRequired(skills?.resolve() ?: SkillRequirements())
    }
}
