/*
 * Stores spell names rather than spell objects, and resolves them through MagicSpells each time
 * the slots are read. The selected slot is clamped into 0..8 both when set and when loaded from a
 * tag.
 */
package com.teltavel.rsmc.data

import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.MagicSpells
import net.minecraft.nbt.CompoundTag

/** The spells bound to the nine quick-cast slots and the selected slot. */
class SpellBookManager {
    private val boundSpells = arrayOfNulls<String>(SLOTS)

    var selectedSpellIndex = 0
        set(value) {
            field = value.coerceIn(0, SLOTS - 1)
        }

    fun getBoundSpells(): List<MagicSpell?> = boundSpells.map { name -> name?.let { MagicSpells.get(it) } }

    fun bind(index: Int, spell: MagicSpell?) {
        // An index outside 0..8 is ignored without error, and a null spell clears the slot.
        if (index in 0 until SLOTS) boundSpells[index] = spell?.name
    }

    val selectedSpell: MagicSpell? get() = getBoundSpells()[selectedSpellIndex]

    fun writeToNBT(tag: CompoundTag) {
        boundSpells.forEachIndexed { i, name -> if (name != null) tag.putString("spell$i", name) }
        tag.putInt("selected", selectedSpellIndex)
    }

    fun readFromNBT(tag: CompoundTag) {
        // Every slot is overwritten, so a slot missing from the tag is cleared rather than keeping
        // its old name.
        for (i in 0 until SLOTS) boundSpells[i] = tag.getString("spell$i").ifEmpty { null }
        selectedSpellIndex = tag.getInt("selected")
    }

    companion object {
        const val SLOTS = 9
    }
}
