/*
 * Manages smelting recipes and a per-item progress value used to total the work for an input.
 */
package com.teltavel.rsmc.recipe.smithing

import com.teltavel.rsmc.ItemTargetMap
import com.teltavel.rsmc.recipe.RSMCRecipe
import com.teltavel.rsmc.recipe.RecipeManager
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

object SmeltingRecipes : RecipeManager<SmeltingRecipe, RSMCRecipe.SmeltingDef>("smeltingRecipes", RSMCRecipe.SmeltingDef::class) {

    var Item.progress: Int? by ItemTargetMap()

    fun calculateProgress(input: Iterable<ItemStack>): Int {
        // Weights each stack by its count; e.g. four progress-2 items plus an unset item give 8,
        // and empty input gives 1.
        return input.sumOf { (it.item.progress ?: 0) * it.count }.coerceAtLeast(1)
    }

    /**
     * Unset items give 1 here, but 0 inside calculateProgress.
     */
    fun getProgressForItem(item: Item): Int {
        return item.progress ?: 1
    }
}
