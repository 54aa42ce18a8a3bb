/*
 * Builds station recipes that first ask their scripts and then fall back to matching fixed inputs
 * against a container, plus the JSON definitions that create them for each station. A Def resolves
 * each field from its own JSON value or else from the parent recipe, and each Def subclass's
 * process stores the built recipe in its own station's manager. getResult only checks and
 * prepares: the consuming of stacks and the applying of requirements happen inside the returned
 * RecipeResult's execute lambda, and only once a caller runs it. Script guides are added and
 * removed together with the recipe.
 */
package com.teltavel.rsmc.recipe

import com.teltavel.rsmc.item.toItemStackDef
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.recipe.artisan.ArtisanRecipes
import com.teltavel.rsmc.recipe.charming.CharmingRecipes
import com.teltavel.rsmc.recipe.smithing.AnvilRecipe
import com.teltavel.rsmc.recipe.smithing.AnvilRecipes
import com.teltavel.rsmc.recipe.smithing.SmeltingRecipe
import com.teltavel.rsmc.recipe.smithing.SmeltingRecipes
import com.teltavel.rsmc.scripts.toDef
import com.teltavel.rsmc.scripts.toMapSkillDef
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.inventory.areItemStacksEqual
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

/**
 * A station recipe: the container's inputs (every slot but the auxiliary one) must be exactly
 * [inputs] (matched by item and tag, at least their counts) and the player must meet
 * [requirements]; it gives [outputs] (and the inputs' surplus back) after [progress] work. [scripts] match containers in code and
 * come first. Requirements' first skill files the scripts' guides.
 */
open class RSMCRecipe(
    val inputs: List<ItemStack>,
    val outputs: List<ItemStack>,
    val requirements: SkillRequirements,
    val progress: Int,
    val scripts: List<RecipeScript>,
) : PluginObject {

    /**
     * Requirements are checked before anything else, so a player who lacks them gets null even
     * when a script would match.
     */
    open fun getResult(player: Player, container: Container): RecipeResult? {
        if (!requirements.canAccess(player)) return null
        // The first script that gives a result wins; its execute is wrapped so that requirements
        // are applied with the count the script returns, e.g. a script that reports 3 crafts
        // applies them with 3.
        scripts.firstNotNullOfOrNull { it.getResult(player, container) }?.let { result ->
            return RecipeResult(result.items, result.progress, result.successRate) { result.execute().also { requirements.applyAll(player, it.toInt()) } }
        }
        // A recipe without fixed inputs is script-only; without this check an empty container (0
        // stacks against 0 inputs) would match it.
        if (inputs.isEmpty()) return null
        val items = container.getItems()
        // The number of non-empty stacks must equal the number of inputs, so one extra stack in
        // the container rejects the recipe.
        if (items.size != inputs.size) return null
        // Each input takes the first container stack that is equal to it and holds at least its
        // count; if any input finds none, the non-local return makes getResult return null.
        val matched = inputs.map { input -> items.firstOrNull { areItemStacksEqual(it, input) && it.count >= input.count } ?: return null }
        // Two inputs can pick the same container stack; the matched stacks must give one set entry
        // per input, so a shared pick rejects the recipe.
        if (matched.toSet().size != inputs.size) return null
        // What the matched stacks hold beyond the recipe's counts comes back with the outputs.
        val leftovers = inputs.zip(matched).filter { (input, stack) -> stack.count > input.count }
            .map { (input, stack) -> stack.copy().also { it.count = stack.count - input.count } }
        // Outputs are copied so the stacks handed out are not the recipe's own; an input of 2
        // matched to a stack of 5 adds a leftover of 3 to them.
        return RecipeResult(outputs.map { it.copy() } + leftovers, progress, 1.0) {
            // Shrinks the very stacks that getItem returned by the recipe counts (5 shrunk by 2
            // leaves 3, the leftover already listed), then applies requirements once and reports
            // one craft.
            inputs.zip(matched).forEach { (input, stack) -> stack.shrink(input.count) }
            requirements.applyAll(player)
            1
        }
    }

    /**
     * Only the first requirement's skill and level are used; each script is asked for a guide at
     * that level and the pair is reordered into (skill guide, guide, category). With no
     * requirements the list is empty. It is rebuilt on every access.
     */
    private val guides get() = requirements.firstOrNull()?.let { req ->
        scripts.mapNotNull { it.getGuide(req.level) }.map { Triple(req.skillBase.skillGuide, it.second, it.first) }
    } ?: emptyList()

    /**
     * onAdded and onRemoved both rebuild guides, so they add and remove the same entries only
     * while requirements and scripts stay unchanged.
     */
    override fun onAdded() = guides.forEach { (skillGuide, guide, category) -> skillGuide.addGuide(guide, category) }

    override fun onRemoved() = guides.forEach { (skillGuide, guide, category) -> skillGuide.removeGuide(guide, category) }

    /**
     * Every field is written out, so a Def made from this recipe never falls back to a parent.
     */
    override fun toDef() = Def(inputs.map { it.toItemStackDef() }, outputs.map { it.toItemStackDef() }, requirements.toMapSkillDef(),
        progress, scripts.map { it.toDef() })

    /**
     * A recipe from JSON; each station's manager reads its own subclass. Fields left out fall back
     * to the parent's.
     */
    open class Def(
        val inputs: List<ItemStackDef>?,
        val outputs: List<ItemStackDef>?,
        val skills: Map<String, MapSkillDef>?,
        val progress: Int?,
        val scripts: List<ScriptDef>?,
    ) : PluginDef<RSMCRecipe> {
        // Empty stacks read from JSON are dropped; the fallback to the parent only happens when
        // the field is null, so an explicit empty list stays empty.
        protected fun resolveInputs(parent: RSMCRecipe?) = inputs?.map { it.itemStack }?.filter { !it.isEmpty } ?: parent?.inputs ?: emptyList()
        protected fun resolveOutputs(parent: RSMCRecipe?) = outputs?.map { it.itemStack }?.filter { !it.isEmpty } ?: parent?.outputs ?: emptyList()
        // Without skills of its own or a parent, the recipe gets an empty SkillRequirements.
        protected fun resolveSkills(parent: RSMCRecipe?) = skills?.resolve() ?: parent?.requirements ?: SkillRequirements()
        protected fun resolveScripts(parent: RSMCRecipe?, manager: PluginManager) =
            scripts?.let { manager.resolve<RecipeScript>(it) } ?: parent?.scripts ?: emptyList()

        // Progress falls back to the parent's, then to defaultProgress of the resolved inputs,
        // which may come from the parent too.
        protected fun make(parent: RSMCRecipe?, manager: PluginManager, defaultProgress: (List<ItemStack>) -> Int): RSMCRecipe {
            val inputs = resolveInputs(parent)
            return RSMCRecipe(inputs, resolveOutputs(parent), resolveSkills(parent), progress ?: parent?.progress ?: defaultProgress(inputs),
                resolveScripts(parent, manager))
        }

        /** Read as an artisan table recipe. */
        override fun process(name: String, parent: RSMCRecipe?, manager: PluginManager) {
            // Artisan recipes without a progress value of their own or from a parent take 1.
            ArtisanRecipes[name] = make(parent, manager) { 1 }
        }
    }

    class CharmingDef(inputs: List<ItemStackDef>?, outputs: List<ItemStackDef>?, skills: Map<String, MapSkillDef>?, progress: Int?, scripts: List<ScriptDef>?) :
        Def(inputs, outputs, skills, progress, scripts) {
        override fun process(name: String, parent: RSMCRecipe?, manager: PluginManager) {
            // Charming recipes likewise default to a progress of 1.
            CharmingRecipes[name] = make(parent, manager) { 1 }
        }
    }

    class SmeltingDef(inputs: List<ItemStackDef>?, outputs: List<ItemStackDef>?, skills: Map<String, MapSkillDef>?, progress: Int?, scripts: List<ScriptDef>?) :
        Def(inputs, outputs, skills, progress, scripts) {
        override fun process(name: String, parent: RSMCRecipe?, manager: PluginManager) {
            // The built recipe's fields are copied into a SmeltingRecipe, with the default
            // progress computed by SmeltingRecipes.calculateProgress.
            SmeltingRecipes[name] = SmeltingRecipe(make(parent, manager, SmeltingRecipes::calculateProgress))
        }
    }

    class AnvilDef(inputs: List<ItemStackDef>?, outputs: List<ItemStackDef>?, skills: Map<String, MapSkillDef>?, progress: Int?, scripts: List<ScriptDef>?) :
        Def(inputs, outputs, skills, progress, scripts) {
        override fun process(name: String, parent: RSMCRecipe?, manager: PluginManager) {
            // Same as smelting, but stored in AnvilRecipes with AnvilRecipes.calculateProgress as
            // the default.
            AnvilRecipes[name] = AnvilRecipe(make(parent, manager, AnvilRecipes::calculateProgress))
        }
    }
}
