/*
 * Registry of caskets by name; Casket.Def.process writes each parsed "caskets" entry into it.
 */
package com.teltavel.rsmc.item.plugin.casket

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.plugins.api.data.StringValueDataManager

object Caskets : StringValueDataManager<Casket>(
    "caskets", Casket.Def::class
) {

    /**
     * Depends only on DropTables and ignores the list it is given.
     */
    override fun getDependencies(list: List<DataManager<*>>) = listOf(DropTables)

}
