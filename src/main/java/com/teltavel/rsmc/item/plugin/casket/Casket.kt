package com.teltavel.rsmc.item.plugin.casket

import com.teltavel.rsmc.rgb
import com.teltavel.rsmc.droptable.DropPicker
import com.teltavel.rsmc.droptable.pick
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef

class Casket(val baseColor: Int, val trimColor: Int, val lockColor: Int, val drops: List<DropPicker>) : PluginObject {

    /**
     * A casket of one [color] that rolls [table] [min] to [max] times and, one time in [chance], gives
     * a master clue scroll.
     */
    constructor(name: String, color: Int, table: String, min: Int, max: Int, chance: Double?) :
        this(color, color, color, listOfNotNull(table.pick(1.0, min, max), chance?.let { "clue.master".pick(1.0 / it) }))

    /**
     * Colors are written as the packed int in decimal, which String.rgb reads back.
     */
    override fun toDef() =
        Def(baseColor.toString(), trimColor.toString(), lockColor.toString(), drops.map { it.toDef() })

    class Def(val baseColor: String?, val trimColor: String?, val lockColor: String?, val drops: List<DropPicker.Def>?) :
        PluginDef<Casket> {

        override fun process(name: String, parent: Casket?, manager: PluginManager) {
            // Each field falls back from its own value to the parent's, then to 0 or an empty
            // list. Drops that fail to resolve are skipped, so a list of only bad entries yields
            // no drops rather than the parent's.
            Caskets[name] = Casket(baseColor?.rgb ?: parent?.baseColor ?: 0, trimColor?.rgb ?: parent?.trimColor ?: 0,
                lockColor?.rgb ?: parent?.lockColor ?: 0, drops?.mapNotNull { it.getDropPicker(manager) }
                    ?: parent?.drops ?: listOf())
        }
    }
}
