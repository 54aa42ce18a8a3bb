package com.teltavel.rsmc.recipe

/**
 * The kind of station a recipe's progress is made at.
 */
enum class RecipeType {
    SMELTING,
    ANVIL,
    ARTISAN,
    CHARMING,
    COMBINATION,
}
