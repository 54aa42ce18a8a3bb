/*
 * Attaches skill requirements to an entity type. Def resolves the definition name as an entity
 * type and registers the requirements under that type in SlayerMonsters.
 */
package com.teltavel.rsmc.skill.slayer

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.getEntityType
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.skill.SkillRequirements

/** A monster that Slayer gates. */
class SlayerMonster(val requirements: SkillRequirements) : PluginObject {
    class Def(val requirements: Map<String, MapSkillDef>?) : PluginDef<SlayerMonster> {
        override fun process(name: String, parent: SlayerMonster?, manager: PluginManager) {
            // A name that is not a known entity type is skipped. Missing requirements fall back to
            // the parent's, and then to none.
            val type = getEntityType(name) ?: return
            SlayerMonsters[type] = SlayerMonster(requirements?.resolve() ?: parent?.requirements ?: SkillRequirements())
        }
    }
}
