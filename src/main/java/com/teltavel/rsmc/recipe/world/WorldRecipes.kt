/*
 * Keeps a fixed registry of world recipes, filled once when the object initialises. tryApply
 * offers the interaction to each recipe in insertion order.
 */
package com.teltavel.rsmc.recipe.world

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.SkillRequirements

import net.minecraft.core.BlockPos
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Blocks

object WorldRecipes {

    private val recipes = ArrayList<WorldRecipe>()

    init {
        // This recipe has no skill requirements and returns ItemLibrary's sand bucket; the lambda
        // defers that library lookup until the recipe applies.
        addRecipe(SimpleWorldRecipe(
                SkillRequirements(),
                Blocks.f_49992_,
                Items.f_42446_,
                arrayOf(Items.f_42446_.getStack()),
                { arrayOf(ItemLibrary.item_sand_bucket.get().getStack()) }
        ))
    }

    private fun addRecipe(recipe: WorldRecipe) {
        recipes.add(recipe)
    }

    fun tryApply(world: Level, pos: BlockPos, stack: ItemStack, player: Player): Boolean {
        for (recipe in recipes) {
            // The first recipe that applies ends the loop, so at most one recipe fires per call.
            if (recipe.apply(world, pos, stack, player)) {
                return true
            }
        }

        return false
    }
}
