/*
 * Defines a combination recipe in which a tool used on an item turns that item into scrap.
 * getResult checks both stacks and sizes the scrap output from the passive stack's damage. It
 * leaves the wear on both stacks to the result's execute callback. The nested Provider looks up
 * the three item names and builds the script, giving nothing if any name fails to resolve.
 */
package com.teltavel.rsmc.recipe.combine.scripts

import com.teltavel.rsmc.item.damageOrReduce
import com.teltavel.rsmc.item.getDamagePercent
import com.teltavel.rsmc.item.getStacks
import com.teltavel.rsmc.plugins.getItem
import com.teltavel.rsmc.plugins.api.script.BuiltinProvider
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.combine.CombinationRecipeScript
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

class ItemScrapping(
    private val tool: Item,
    private val item: Item,
    private val scrapItem: Item,
    private val units: Int,
    private val progress: Int?,
    private val successRate: Double?
) : CombinationRecipeScript {
    override fun getResult(active: ItemStack, passive: ItemStack, player: Player): RecipeResult? {
        // Order matters: the tool must be the active stack and the scrapped item the passive one,
        // or there is no recipe.
        if(!active.m_150930_(tool)) {
            return null
        }

        if(!passive.m_150930_(item)) {
            return null
        }

        // Returned scrap scales with how damaged the item is
        getDamagePercent(passive)
            .times(units)
            .toInt()
            .takeIf { it > 0 }
            ?.let { returnedUnits ->
                val output = getStacks(scrapItem, returnedUnits)
                // toInt truncates, so a damage value of 0.45 with units 4 gives 1.8, which becomes
                // 1 scrap unit; anything under one unit falls through to null. Missing progress
                // and successRate default to 1 and 1.0, and execute wears each stack by one and
                // reports one craft.
                return RecipeResult(output, progress ?: 1, successRate ?: 1.0, execute = {
                    damageOrReduce(active, 1, player)
                    damageOrReduce(passive, 1, player)
                    1
                })
            }

        return null
    }

    class Provider(
        val tool: String,
        val item: String,
        val scrapItem: String,
        val units: Int,
        val progress: Int?,
        val successRate: Double?
    ) : BuiltinProvider<ItemScrapping> {
        override fun getScript(): ItemScrapping? {
            // Returns null as soon as any name has no item, so a bad name disables this recipe.
            val tool = getItem(this.tool) ?: return null
            val item = getItem(this.item) ?: return null
            val scrap = getItem(scrapItem) ?: return null

            return ItemScrapping(tool, item, scrap, units, progress, successRate)
        }

    }
}
