/*
 * Describes one fishing catch, keyed by tool, source block and biome group, with a weight, tail,
 * icon, skill requirements and output drop. When an icon is set, the recipe builds a fishing guide
 * entry. That entry is added to the fishing skill guide when the recipe is added and taken out
 * when it is removed. The nested Def turns registry-name strings into a recipe, filling any
 * missing field from a parent recipe, and stores the result through FishingRecipes.
 */
package com.teltavel.rsmc.recipe.fishing

import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.EMPTY_DROP
import com.teltavel.rsmc.item.toItemStackDef
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.getOrNull
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.scripts.toMapSkillDef
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.FishingGuide
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.Block
import net.minecraftforge.registries.ForgeRegistries

class FishingRecipe(
    val weight: Float,
    val tail: Float,
    val tool: Item,
    val source: Block,
    val biomeGroup: FishingBiomeGroup,
    val icon: ItemStack,
    val skills: SkillRequirements,
    val output: Drop
) : PluginObject {

    /**
     * Null when the icon is empty, so onAdded and onRemoved then do nothing; the shown level is
     * the fishing requirement, or 0 when there is none.
     */
    private val guide: FishingGuide? = icon.takeUnless { it.isEmpty }?.let {
        FishingGuide(
            tool,
            it,
            skills.getRequirement(Skills.FISHING)?.level ?: 0,
            biomeGroup.description, TranslatableComponent(source.descriptionId)
        )
    }

    /**
     * Recomputed on every access from the current tool, source and biome group rather than stored.
     */
    val tableName: String get() = FishingRecipes.getTableName(tool, source, biomeGroup)

    override fun onAdded() {
        guide?.let { Skills.FISHING.skillGuide.addGuide(it, "guide.fishing.catches.category") }
    }

    /**
     * Uses the same category key as onAdded; the two strings must stay equal for removal to match.
     */
    override fun onRemoved() {
        guide?.let { Skills.FISHING.skillGuide.removeGuide(it, "guide.fishing.catches.category") }
    }

    /**
     * Throws if the tool or source has no registry name, because of the non-null assertions.
     */
    override fun toDef(): Def {
        return Def(
            weight,
            tail,
            tool.registryName!!.toString(),
            source.registryName!!.toString(),
            biomeGroup.name,
            icon.toItemStackDef(),
            skills.toMapSkillDef(),
            output.toDef(null, null)
        )
    }

    class Def(
        val weight: Float?,
        val tail: Float?,
        val tool: String?,
        val source: String?,
        val biomeGroup: String?,
        val icon: ItemStackDef?,
        val skills: Map<String, MapSkillDef>?,
        val output: Drop.Def?
    ) : PluginDef<FishingRecipe> {

        /**
         * Tool, source and biome group are required: each comes from this def, else from the
         * parent, else the method returns without registering anything. For example, a def with
         * only a tool and no parent stops at the source line.
         */
        override fun process(name: String, parent: FishingRecipe?, manager: PluginManager) {
            val tool: Item = tool?.let { ForgeRegistries.ITEMS.getOrNull(ResourceLocation(it)) }
                ?: parent?.tool ?: return
            val source: Block = source?.let { ForgeRegistries.BLOCKS.getOrNull(ResourceLocation(it)) }
                ?: parent?.source ?: return
            val biomeGroup: FishingBiomeGroup = biomeGroup?.let(FishingBiomeGroup::get) ?: parent?.biomeGroup ?: return
            // Weight and tail default to 1, the icon to an empty stack (so no guide), the skills
            // to empty requirements and the output to EMPTY_DROP.
            val weight = weight ?: parent?.weight ?: 1f
            val tail = tail ?: parent?.tail ?: 1f
            val icon = icon?.itemStack ?: parent?.icon ?: ItemStack.EMPTY
            val skills = skills?.resolve() ?: parent?.skills ?: SkillRequirements()
            val output = output?.getDropTableDrop(manager) ?: parent?.output ?: EMPTY_DROP

            FishingRecipes.set(name, FishingRecipe(weight, tail, tool, source, biomeGroup, icon, skills, output))
        }
    }
}
