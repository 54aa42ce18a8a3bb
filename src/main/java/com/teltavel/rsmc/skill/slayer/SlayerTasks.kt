/*
 * Loads slayer tasks from the slayerTasks data as SlayerTask.Def entries. ItemVariants is always
 * its only dependency, whatever list is passed in.
 */
package com.teltavel.rsmc.skill.slayer

import com.teltavel.rsmc.item.plugin.variant.ItemVariants
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.plugins.api.data.StringValueDataManager

object SlayerTasks : StringValueDataManager<SlayerTask>(
    "slayerTasks",
    SlayerTask.Def::class
)
{
    override fun getDependencies (list : List<DataManager<*>>) : List<ItemVariants> =
        listOf(
            ItemVariants,
        )
}
