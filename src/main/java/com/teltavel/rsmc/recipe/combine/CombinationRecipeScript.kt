package com.teltavel.rsmc.recipe.combine

import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.skill.guide.Guide
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

/**
 * Combines the [active] stack used on the [passive] one.
 */
interface CombinationRecipeScript : BaseScript {
    /**
     * Null when this pair does not combine. The event handler never passes an empty passive stack.
     */
    fun getResult(active: ItemStack, passive: ItemStack, player: Player): RecipeResult?

    /** Gives the outputs item values from the inputs' (run once the values are loaded). */
    fun mapItemValues() {}

    /** A guide entry (category to guide) for a recipe of [level]; null for none. */
    fun getGuide(level: Int): Pair<String, Guide>? = null
}
