/*
 * Stores tool skill requirements for the item named by the definition, preferring its own skill
 * map and otherwise inheriting the parent's requirements.
 */
package com.teltavel.rsmc.plugins.json

import com.teltavel.rsmc.plugins.getOrNull
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.ToolRequirements
import net.minecraft.resources.ResourceLocation
import net.minecraftforge.registries.ForgeRegistries

class ToolRequirementDef(
    val skills: Map<String, MapSkillDef>?
) : PluginDef<SkillRequirements> {
    override fun process(name: String, parent: SkillRequirements?, manager: PluginManager) {
        // A name that getOrNull cannot match ends processing silently.
        val item = ForgeRegistries.ITEMS.getOrNull(ResourceLocation(name)) ?: return
        // A null map or null resolve result falls back to parent; a null parent too skips
        // ToolRequirements.set.
        val requirements = skills?.resolve() ?: parent ?: return
        ToolRequirements.set(item, requirements)
    }
}
