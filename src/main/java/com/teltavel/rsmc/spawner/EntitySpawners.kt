/*
 * Loads spawners under the "spawners" name after ItemVariants and groups them by dimension, so
 * each level's spawners can be fetched together. clearExtra empties the grouping and postLoad
 * rebuilds it.
 */
package com.teltavel.rsmc.spawner

import com.teltavel.rsmc.item.plugin.variant.ItemVariants
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.plugins.api.data.StringValueDataManager
import com.teltavel.rsmc.plugins.json.mob.EntitySpawnerDef
import net.minecraft.resources.ResourceLocation

object EntitySpawners : StringValueDataManager<EntitySpawner>(
    "spawners",
    EntitySpawnerDef::class
) {

    override fun getDependencies(list: List<DataManager<*>>) : List<ItemVariants> {
        return listOf(ItemVariants)
    }

    private val spawnersByDimension = HashMap<ResourceLocation, List<EntitySpawner>>()

    override fun clearExtra() {
        spawnersByDimension.clear()
    }

    override fun postLoad() {
        spawnersByDimension.putAll(allItems.groupBy { it.dimension })
    }

    /**
     * An unknown dimension gives an empty list rather than null.
     */
    fun getSpawners(dimension: ResourceLocation): List<EntitySpawner> = spawnersByDimension[dimension] ?: emptyList()

}
