package com.teltavel.rsmc.recipe.artisan

import com.teltavel.rsmc.recipe.RSMCRecipe
import com.teltavel.rsmc.recipe.RecipeManager

/** The artisan table's recipes (ArtisanRepair runs as one of their scripts). */
object ArtisanRecipes : RecipeManager<RSMCRecipe, RSMCRecipe.Def>("artisanRecipes", RSMCRecipe.Def::class)
