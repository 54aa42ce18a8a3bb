/*
 * Fills the FishingRecipes registry it is given with built-in entries and never reads the
 * properties map. Each entry is a FishingRecipe built from two float values, a tool item, a block,
 * a biome group, a caught stack, skill requirements and a drop table. The fixed entries are
 * seaweed, leather boots, a leather vambrace, a casket and several tool and biome pairings that
 * catch an empty stack. The final step adds one recipe for each kit in ItemLibrary.Fish, with
 * every field taken from that kit except a fixed 4f.
 */
package com.teltavel.rsmc.plugins.builtin

import com.teltavel.rsmc.droptable.DropScript
import com.teltavel.rsmc.droptable.EMPTY_DROP
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.FishItemKit
import com.teltavel.rsmc.recipe.fishing.FishingBiomeGroup
import com.teltavel.rsmc.recipe.fishing.FishingRecipe
import com.teltavel.rsmc.recipe.fishing.FishingRecipes
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills

import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.Blocks

/**
 * Implementing the function type lets this object be passed wherever a (FishingRecipes,
 * Map<String, Any?>) -> Unit callback is expected.
 */
internal object BuiltinFishingRecipes : (FishingRecipes, Map<String, Any?>) -> Unit {
    override fun invoke(builtin: FishingRecipes, properties: Map<String, Any?>) = run {
        // Fishing level 0 and 1.0 experience, shared by the seaweed and both leather recipes; each
        // uses it both as the recipe requirement and inside its SkillRequired script.
        val req1exp = SkillRequirements().require(Skills.FISHING, 0, 1.0)

        // One stack serves as both the displayed catch and the drop source, with 1 and 3 passed as
        // the leading arguments to drops.
        val seaweed = ItemLibrary.seaweed.harvest.getStack()
        builtin["seaweed"] = FishingRecipe(
            1f, 2f,
            ItemLibrary.item_fishing_big_net.get(),
            Blocks.f_49990_,
            FishingBiomeGroup.availableInOceans,
            seaweed,
            req1exp,
            seaweed.drops(1, 3, listOf(SkillRequired(req1exp)))
        )

        // Leather junk is no longer caught once fishing reaches level 50
        val boots = ItemLibrary.Leather.common.boots.getStack()
        // Unlike seaweed, the second float is 0f, and the script list pairs SkillRequired with a
        // SkillRemove built from a fishing level of 50.
        builtin["leatherBoots"] = FishingRecipe(
            1f, 0f,
            ItemLibrary.item_fishing_big_net.get(),
            Blocks.f_49990_,
            FishingBiomeGroup.availableInOceans,
            boots,
            req1exp,
            boots.drops(
                scripts = listOf<DropScript>(
                    SkillRequired(req1exp),
                    SkillRemove(SkillRequirements(listOf(SkillData(Skills.FISHING, 50))))
                )
            )
        )

        // Uses the same two scripts as the boots, so the level 50 cutoff has to be changed in both
        // recipes together.
        val vambrace = ItemLibrary.Leather.common.vambrace.getStack()
        builtin["leatherVambrace"] = FishingRecipe(
            1f, 0f,
            ItemLibrary.item_fishing_big_net.get(),
            Blocks.f_49990_,
            FishingBiomeGroup.availableInOceans,
            vambrace,
            req1exp,
            vambrace.drops(
                scripts = listOf<DropScript>(
                    SkillRequired(req1exp),
                    SkillRemove(SkillRequirements(listOf(SkillData(Skills.FISHING, 50))))
                )
            )
        )

        // The casket stack carries BuiltinFishingCasketStack as its action, and that same stack
        // also feeds the drop table.
        val casket = ItemLibrary.item_casket.get().stack(action = BuiltinFishingCasketStack)
        // Fishing level 15 with 50.0 experience; the fish loop below declares its own local with
        // the same name.
        val skills = SkillRequirements().require(Skills.FISHING, 15, 50.0)
        builtin["casket"] = FishingRecipe(
            0.05f, 0.25f,
            ItemLibrary.item_fishing_big_net.get(),
            Blocks.f_49990_,
            FishingBiomeGroup.availableInOceans,
            casket,
            skills,
            casket.drops(scripts = listOf(SkillRequired(skills)))
        )

        // Recipes that catch nothing
        builtin["emptySmallNet"] = FishingRecipe(
            1f,
            0.5f,
            ItemLibrary.item_fishing_small_net.get(),
            Blocks.f_49990_,
            FishingBiomeGroup.availableInOceans,
            ItemStack.f_41583_,
            SkillRequirements(),
            EMPTY_DROP
        )

        // Like the small net entry, this catches the empty stack with no skill requirements and
        // EMPTY_DROP; only the tool and the biome group change between these entries.
        builtin["emptyHarpoon"] = FishingRecipe(
            1f,
            0.5f,
            ItemLibrary.item_fishing_harpoon.get(),
            Blocks.f_49990_,
            FishingBiomeGroup.availableInOceans,
            ItemStack.f_41583_,
            SkillRequirements(),
            EMPTY_DROP
        )

        builtin["emptyCageOcean"] = FishingRecipe(
            1f,
            0.5f,
            ItemLibrary.item_fishing_cage.get(),
            Blocks.f_49990_,
            FishingBiomeGroup.availableInOceans,
            ItemStack.f_41583_,
            SkillRequirements(),
            EMPTY_DROP
        )

        // Together with emptyCageOcean, this covers both the availableInOceans and the
        // unavailableInOceans groups for the cage.
        builtin["emptyCageNotOcean"] = FishingRecipe(
            1f,
            0.5f,
            ItemLibrary.item_fishing_cage.get(),
            Blocks.f_49990_,
            FishingBiomeGroup.unavailableInOceans,
            ItemStack.f_41583_,
            SkillRequirements(),
            EMPTY_DROP
        )

        builtin["emptyBaitRodOcean"] = FishingRecipe(
            1f,
            0.5f, ItemLibrary.item_fishing_bait_rod.get(),
            Blocks.f_49990_,
            FishingBiomeGroup.availableInOceans,
            ItemStack.f_41583_,
            SkillRequirements(),
            EMPTY_DROP
        )

        builtin["emptyBaitRodRiver"] = FishingRecipe(
            1f,
            0.5f,
            ItemLibrary.item_fishing_bait_rod.get(),
            Blocks.f_49990_,
            FishingBiomeGroup.availableInRivers,
            ItemStack.f_41583_,
            SkillRequirements(),
            EMPTY_DROP
        )

        builtin["emptyLureRodRiver"] = FishingRecipe(
            1f,
            0.5f,
            ItemLibrary.item_fishing_bait_rod.get(),
            Blocks.f_49990_,
            FishingBiomeGroup.availableInRivers,
            ItemStack.f_41583_,
            SkillRequirements(),
            EMPTY_DROP
        )

        // Each kit supplies its level, experience, weight, tool, source block and biome group, and
        // the kit's materialName becomes the registry key.
        ItemLibrary.Fish.forEach { fish: FishItemKit ->
            val skills = SkillRequirements().require(Skills.FISHING, fish.level, fish.experience)
            // fish.raw.getStack() is called twice, once for the catch and once for the drop table.
            builtin[fish.materialName] = FishingRecipe(
                fish.weight,
                4f,
                fish.tool.get(),
                fish.source,
                fish.biomeGroup,
                fish.raw.getStack(),
                skills,
                fish.raw.getStack().drops(
                    scripts = listOf(SkillRequired(skills))
                )
            )
        }
        // The trailing Unit makes the run block, and so invoke, evaluate to Unit to match the
        // function type.
        Unit
    }
}
