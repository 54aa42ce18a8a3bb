/*
 * Manages anvil recipes and a per-item progress value.
 */
package com.teltavel.rsmc.recipe.smithing

import com.teltavel.rsmc.ItemTargetMap
import com.teltavel.rsmc.recipe.RSMCRecipe
import com.teltavel.rsmc.recipe.RecipeManager
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

object AnvilRecipes : RecipeManager<AnvilRecipe, RSMCRecipe.AnvilDef>("anvilRecipes", RSMCRecipe.AnvilDef::class) {

    var Item.progress: Int? by ItemTargetMap()

    fun calculateProgress(input: Iterable<ItemStack>): Int {
        // Counts each stack once, ignoring its size; e.g. a stack of five progress-3 items gives
        // 3, and empty input gives 1.
        return input.sumOf { it.item.progress ?: 0 }.coerceAtLeast(1)
    }

    /**
     * Unset items give 1 here, but 0 inside calculateProgress.
     */
    fun getProgressForItem(item: Item): Int {
        return item.progress ?: 1
    }
}
