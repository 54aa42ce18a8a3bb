package com.teltavel.rsmc.recipe.smithing

import com.teltavel.rsmc.recipe.RSMCRecipe

/**
 * An anvil recipe.
 */
class AnvilRecipe(recipe: RSMCRecipe) :
    RSMCRecipe(recipe.inputs, recipe.outputs, recipe.requirements, recipe.progress, recipe.scripts)
