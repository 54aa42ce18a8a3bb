/*
 * Queues the built-in fishing recipe block on FishingRecipes; it runs when the plugin manager's
 * setup runs the waiting builtin blocks.
 */
package com.teltavel.rsmc.plugins.builtin

import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.recipe.fishing.FishingRecipes

/**
 * The built-in fishing recipes.
 */
class BuiltinFishing : BuiltinPlugin {
    override fun setup() = FishingRecipes.builtin(BuiltinFishingRecipes)
}
