package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.dropTable

/**
 * A mob's two own tables, "mob.<name>.primary" (always dropped) and "mob.<name>.secondary" (one
 * roll); `drops { primary { ... } secondary { ... } }` fills them.
 */
class BasicDrops(val name: String) {
    /**
     * From "spider" these are "mob.spider.primary" and "mob.spider.secondary"; any BasicDrops with
     * the same name writes the same tables.
     */
    val primary = "mob.$name.primary"
    val secondary = "mob.$name.secondary"

    fun primary(block: DropTables.Builder.() -> Unit) {
        DropTables[primary] = dropTable(block)
    }

    fun secondary(block: DropTables.Builder.() -> Unit) {
        DropTables[secondary] = dropTable(block)
    }

    operator fun invoke(block: BasicDrops.() -> Unit) = block()
}
