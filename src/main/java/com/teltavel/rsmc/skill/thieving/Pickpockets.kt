/*
 * Loads pickpocket definitions under the "pickpockets" name after DropTables and indexes each one
 * by its key. clearExtra empties the index and postLoad refills it, so getByKey sees only what the
 * latest postLoad added.
 */
package com.teltavel.rsmc.skill.thieving

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.plugins.api.data.StringValueDataManager

object Pickpockets : StringValueDataManager<Pickpocket>(
    "pickpockets",
    Pickpocket.Def::class
) {
    fun getByKey(key: List<Any?>): Pickpocket? {
        return byKey[key]
    }

    private val byKey = HashMap<List<Any?>, Pickpocket>()

    override fun clearExtra() {
        byKey.clear()
    }

    override fun postLoad() {
        // associateBy keeps the last item for a duplicate key.
        byKey.putAll(allItems.associateBy { it.key })
    }

    override fun getDependencies(list: List<DataManager<*>>) : List<DataManager<*>> {
        return listOf(DropTables)
    }
}
