package com.teltavel.rsmc.item.plugin.casket

import com.teltavel.rsmc.rgb
import com.teltavel.rsmc.droptable.DropPicker
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef

class Casket(val baseColor: Int, val trimColor: Int, val lockColor: Int, val drops: List<DropPicker>) : PluginObject {

    /**
     * Colors are written as bare hex without padding, e.g. 0x00FF00 becomes "ff00".
     */
    override fun toDef() =
        Def(Integer.toHexString(baseColor), Integer.toHexString(trimColor), Integer.toHexString(lockColor), drops.map { it.toDef() })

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
