/*
 * Puts a requirement gate in front of a list of combination scripts, which the JSON Def builds and
 * stores in CombinationRecipes. getResult follows the same script path as RSMCRecipe: a
 * requirements check, the first script result, and an execute that applies requirements with the
 * count the script returns. The first requirement's skill holds the scripts' guides, which are
 * added and removed with the recipe.
 */
package com.teltavel.rsmc.recipe.combine

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.scripts.toDef
import com.teltavel.rsmc.scripts.toMapSkillDef
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

/**
 * Combination scripts behind [requirements]; the requirements' experience is given per craft, and
 * their first skill files the scripts' guides.
 */
class CombinationRecipe(val requirements: SkillRequirements, val scripts: List<CombinationRecipeScript>) : PluginObject {

    fun getResult(active: ItemStack, passive: ItemStack, player: Player): RecipeResult? {
        // Checked first, so a player without the requirements never reaches the scripts.
        if (!requirements.canAccess(player)) return null
        val result = scripts.firstNotNullOfOrNull { it.getResult(active, passive, player) } ?: return null
        // A wrapper around the script's result; a script that returns 4 from execute applies
        // requirements with 4.
        return RecipeResult(result.items, result.progress, result.successRate) {
            result.execute().also { requirements.applyAll(player, it.toInt()) }
        }
    }

    /**
     * Uses the first requirement's skill guide and level; it is empty when there are no
     * requirements and rebuilt on each access.
     */
    private val guides get() = requirements.firstOrNull()?.let { req ->
        scripts.mapNotNull { it.getGuide(req.level) }.map { Triple(req.skillBase.skillGuide, it.second, it.first) }
    } ?: emptyList()

    override fun onAdded() = guides.forEach { (skillGuide, guide, category) -> skillGuide.addGuide(guide, category) }

    override fun onRemoved() = guides.forEach { (skillGuide, guide, category) -> skillGuide.removeGuide(guide, category) }

    override fun toDef() = Def(requirements.toMapSkillDef(), scripts.map { it.toDef() })

    class Def(val skills: Map<String, MapSkillDef>?, val scripts: List<ScriptDef>?) : PluginDef<CombinationRecipe> {
        override fun process(name: String, parent: CombinationRecipe?, manager: PluginManager) {
            // Each field falls back to the parent's, then to empty requirements or no scripts; an
            // explicit empty scripts list is kept.
            CombinationRecipes[name] = CombinationRecipe(
                skills?.resolve() ?: parent?.requirements ?: SkillRequirements(),
                scripts?.let { manager.resolve<CombinationRecipeScript>(it) } ?: parent?.scripts ?: emptyList(),
            )
        }
    }
}
