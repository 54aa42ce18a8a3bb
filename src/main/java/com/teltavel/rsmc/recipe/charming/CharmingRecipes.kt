package com.teltavel.rsmc.recipe.charming

import com.teltavel.rsmc.recipe.RSMCRecipe
import com.teltavel.rsmc.recipe.RecipeManager

/** The charming table's recipes. */
object CharmingRecipes : RecipeManager<RSMCRecipe, RSMCRecipe.CharmingDef>("charmingRecipes", RSMCRecipe.CharmingDef::class)
