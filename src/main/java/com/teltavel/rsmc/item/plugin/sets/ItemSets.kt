package com.teltavel.rsmc.item.plugin.sets

import com.teltavel.rsmc.item.plugin.variant.ItemVariants
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.plugins.api.data.StringValueDataManager
import net.minecraft.world.item.ItemStack

object ItemSets : StringValueDataManager<ItemSet>(
    "itemSets", ItemSet.Def::class
) {
    // Finds the first set whose items contain all of the given items, compared by item.
    fun findMatchingSet(items: List<ItemStack>): ItemSet? {

        // An empty input list matches the first set found, since all of nothing is true.
        return find { set ->
            items.all { item -> set.items.any { it.m_41656_(item) } }
        }
    }

    fun addSet(set: ItemSet) {
        this[set.name] = set
    }

    /**
     * Sets are loaded after ItemVariants.
     */
    override fun getDependencies(list: List<DataManager<*>>) = listOf(
        ItemVariants
    )
}
