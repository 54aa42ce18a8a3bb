/*
 * A prayer's names, skill requirements, drain rate, overhead flag and scripts, plus a texture path
 * built from its name. Def turns a definition entry into a Prayer, or returns null when the entry
 * has no name.
 */
package com.teltavel.rsmc.skill.prayer

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.resources.ResourceLocation

/** A prayer. */
class Prayer(
    val name: String,
    val displayName: Component,
    val description: Component,
    val requirements: SkillRequirements,
    val drain: Double,
    val overhead: Boolean,
    val scripts: List<PrayerScript>,
) {
    /**
     * E.g. the name "protect" gives rsmc:textures/gui/prayers/protect.png.
     */
    val icon = ResourceLocation("rsmc", "textures/gui/prayers/$name.png")

    class Def(
        val name: String?,
        val displayName: String?,
        val description: String?,
        val requirements: Map<String, MapSkillDef>?,
        val drain: Double?,
        val overhead: Boolean?,
        val scripts: List<ScriptDef>?,
    ) {
        fun get(manager: PluginManager): Prayer? {
            val name = name ?: return null
            // Missing keys default as follows: the display name to "prayer.rsmc.<name>", the
            // description to its ".description" form, requirements to none, drain to 0 and
            // overhead to false. Scripts are resolved through the manager.
            return Prayer(
                name,
                TranslatableComponent(displayName ?: "prayer.rsmc.$name"),
                TranslatableComponent(description ?: "prayer.rsmc.$name.description"),
                requirements?.resolve() ?: SkillRequirements(),
                drain ?: 0.0,
                overhead ?: false,
                scripts?.let { manager.resolve<PrayerScript>(it) } ?: emptyList(),
            )
        }
    }
}
