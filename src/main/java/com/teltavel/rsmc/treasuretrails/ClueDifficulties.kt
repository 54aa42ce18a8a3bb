/*
 * Holds clue difficulties by id, loaded under "clueDifficulties" as ClueDifficulty.Def, and names
 * DropTables as the one manager it depends on.
 */
package com.teltavel.rsmc.treasuretrails

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.plugins.api.data.StringValueDataManager

object ClueDifficulties : StringValueDataManager<ClueDifficulty>("clueDifficulties", ClueDifficulty.Def::class) {

    /** Rewards are resolved through DropTables. */
    override fun getDependencies(list: List<DataManager<*>>) = listOf(DropTables)
}
