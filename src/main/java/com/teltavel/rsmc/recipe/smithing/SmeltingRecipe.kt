package com.teltavel.rsmc.recipe.smithing

import com.teltavel.rsmc.recipe.RSMCRecipe

/**
 * A smelter recipe.
 */
class SmeltingRecipe(recipe: RSMCRecipe) :
    RSMCRecipe(recipe.inputs, recipe.outputs, recipe.requirements, recipe.progress, recipe.scripts)
