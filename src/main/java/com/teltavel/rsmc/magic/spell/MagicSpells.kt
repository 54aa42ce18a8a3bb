/*
 * Stores spells by name; add keys each spell by its own name.
 */
package com.teltavel.rsmc.magic.spell

import com.teltavel.rsmc.magic.spellbook.SpellBooks
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.plugins.api.data.StringValueDataManager
import com.teltavel.rsmc.plugins.json.spell.SpellDef

/** Every spell by name, loaded under "spells". */
object MagicSpells : StringValueDataManager<MagicSpell>("spells", SpellDef::class) {
    fun add(spell: MagicSpell) = set(spell.name, spell)

    /**
     * Returns SpellBooks as the only dependency; the list passed in is not consulted.
     */
    override fun getDependencies(list: List<DataManager<*>>): List<DataManager<*>> = listOf(SpellBooks)
}
