package com.teltavel.rsmc.recipe

import net.minecraft.world.item.ItemStack

/**
 * What a matched recipe gives: [items] after [progress] work, granted with [successRate] chance;
 * [execute] uses up the inputs and returns how many crafts (or resources) it took.
 */
class RecipeResult(
    val items: List<ItemStack>,
    val progress: Int,
    val successRate: Double,
    val execute: () -> Number,
)
